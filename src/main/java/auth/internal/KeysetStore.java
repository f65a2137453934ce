/*
 * One write overload per keyset form, sealed or plain; both may throw IOException.
 */
package auth.internal;

import java.io.IOException;

/**
 * Where keysets are written.
 */
public interface KeysetStore {
    void write(SealedKeyset keyset) throws IOException;

    void write(PlainKeyset keyset) throws IOException;
}

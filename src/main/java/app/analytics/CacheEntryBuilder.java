/*
 * Each builder starts from CacheEntryMessage's default instance; the marker argument is never
 * read.
 */
package app.analytics;

/**
 * Builder of {@link CacheEntryMessage}.
 */
public final class CacheEntryBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public CacheEntryBuilder(ConstructorMarker marker) {
        super(CacheEntryMessage.getDefaultInstance());
    }
}

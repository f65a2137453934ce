/*
 * Holds a key's status, numeric id and parameters as final fields, and gives them value-based
 * equality, hashing and a readable string form.
 */
package auth.internal;

import java.util.Arrays;

/**
 * Holds a key's status, key id and parameters.
 */
public final class KeyInfo {

  public final KeyStatus status;
  public final int keyId;
  public final KeyParameters parameters;

  public KeyInfo(KeyStatus status, int keyId, KeyParameters parameters, KeyOptions options) {
    this.status = status;
    this.keyId = keyId;
    this.parameters = parameters;
  }

  public final int getKeyId() {
    return keyId;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof KeyInfo)) {
      return false;
    }
    KeyInfo other = (KeyInfo) obj;
    // Status is compared by identity, keyId numerically and parameters through equals.
    return status == other.status
        && keyId == other.keyId
        && parameters.equals(other.parameters);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three components that equals compares, so equal instances get equal hash
    // codes.
    return Arrays.hashCode(new Object[]{status, keyId, parameters.hashCode()});
  }

  @Override
  public final String toString() {
    Object[] pieces = {status, keyId, parameters};
    // Yields for example (status=ENABLED, keyId=42, parameters='...'), with parameters in quotes.
    return String.format("(status=%s, keyId=%s, parameters='%s')", pieces);
  }
}

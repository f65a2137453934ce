/*
 * Holds a byte array together with a name and a content type, each set once in the constructor.
 */
package app.measurement;

public final class EncodedPayload {

    public final byte[] data;
    public final String name;
    public final String contentType;

    public EncodedPayload(byte[] data, String name, String contentType) {
        this.data = data;
        this.name = name;
        this.contentType = contentType;
    }
}

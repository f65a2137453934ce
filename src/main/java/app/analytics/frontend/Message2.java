/*
 * Built message: size, serialization to ByteString, and field output to a FieldWriter.
 */
package app.analytics.frontend;

public interface Message2 extends MessageMarker {
    MessageBuilder toBuilder();
    int getSerializedSize();
    ByteString toByteString();
    void writeTo(FieldWriter sink);
}

package protobuf;

/** Marks a message or its builder. */
public interface MessageOrBuilder {
}

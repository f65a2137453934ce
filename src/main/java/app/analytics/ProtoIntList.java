package app.analytics;

/**
 * A repeated int field of a message.
 */
public final class ProtoIntList extends ProtoListField {
    public static final ProtoIntList EMPTY = new ProtoIntList();

    private ProtoIntList() {
        super(false);
    }

    public ProtoIntList(ProtoIntList values) {
        super(values);
    }
}

package app.analytics.frontend;

import java.util.Arrays;

/** The fields of a message that its schema does not know, kept as tag/value pairs. */
public final class UnknownFieldStore {
    private static final UnknownFieldStore DEFAULT_INSTANCE = new UnknownFieldStore(0, new int[0], new Object[0], false);

    private int count;
    private int[] tags;
    private Object[] values;
    private boolean mutable;

    private UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldStore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldStore newInstance() {
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }

    public static UnknownFieldStore mergeOf(UnknownFieldStore first, UnknownFieldStore second) {
        int total = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, total);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, total);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldStore(total, tags, values, true);
    }

    public void makeImmutable() {
        mutable = false;
    }

    /** Adds a field; the low three bits of the tag give its wire type. */
    public void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    public void mergeFrom(UnknownFieldStore other) {
        for (int i = 0; i < other.count; i++) {
            storeField(other.tags[i], other.values[i]);
        }
    }

    public void writeTo(FieldWriter writer) {
        for (int i = 0; i < count; i++) {
            int number = tags[i] >>> 3;
            switch (tags[i] & 7) {
                case 0:
                    writer.writeInt64(number, (Long) values[i]);
                    break;
                case 1:
                    writer.writeFixed64(number, (Long) values[i]);
                    break;
                case 2:
                    writer.writeBytes(number, (ByteString) values[i]);
                    break;
                case 5:
                    writer.writeFixed32(number, (Integer) values[i]);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported wire type: " + (tags[i] & 7));
            }
        }
    }

    public int getSerializedSize() {
        int size = 0;
        for (int i = 0; i < count; i++) {
            size += varintSize(tags[i]);
            switch (tags[i] & 7) {
                case 0:
                    size += varintSize((Long) values[i]);
                    break;
                case 1:
                    size += 8;
                    break;
                case 2:
                    int length = ((ByteString) values[i]).size();
                    size += varintSize(length) + length;
                    break;
                case 5:
                    size += 4;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported wire type: " + (tags[i] & 7));
            }
        }
        return size;
    }

    /** The size the fields take when written as message-set items; the lite form has none. */
    public int getSerializedSizeLite() {
        return getSerializedSize();
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldStore)) {
            return false;
        }
        UnknownFieldStore store = (UnknownFieldStore) other;
        return count == store.count
                && Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(store.tags, count))
                && Arrays.deepEquals(Arrays.copyOf(values, count), Arrays.copyOf(store.values, count));
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(Arrays.copyOf(tags, count)) + Arrays.deepHashCode(Arrays.copyOf(values, count));
    }
}

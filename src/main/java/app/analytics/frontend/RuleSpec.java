/*
 * A message holding scalar strings, ints, longs and flags, a platform name, five repeated lists A
 * to E, two record lists and three single records. All writes go through static setters that take
 * the spec. String and record setters reject null by calling getClass, which throws
 * NullPointerException before the field changes. Repeated fields are copy-on-write: each starts as
 * the shared frozen empty list, a write first swaps a frozen list for a writable copy, and a clear
 * points the field back at the shared empty list.
 */
package app.analytics.frontend;

/** The rule spec message that EventBuilder fills: scalar fields, repeated fields and records. */
public final class RuleSpec extends MessageBase implements MessageMarker {
    public static final int FIELD_NUMBER = 8;
    private static final RuleSpec DEFAULT_INSTANCE;
    private String stringA_ = "";
    private String stringB_ = "";
    private String stringC_ = "";
    private String stringD_ = "";
    private String stringE_ = "";
    private String stringF_ = "";
    private String stringG_ = "";
    private String stringH_ = "";
    private String stringI_ = "";
    private String stringJ_ = "";
    private String stringK_ = "";
    private String stringL_ = "";
    private String stringM_ = "";
    private String stringN_ = "";
    private String stringO_ = "";
    private String stringP_ = "";
    private int intA_;
    private int intB_;
    private int intC_;
    private int intD_;
    private int intE_;
    private int intF_;
    private int intG_;
    private long longA_;
    private long longB_;
    private long longC_;
    private long longD_;
    private long longE_;
    private long longF_;
    private long longG_;
    private long longH_;
    private long longI_;
    private long longJ_;
    private long longK_;
    private boolean flagA_;
    private boolean flagB_;
    private String platformName_ = "";
    /**
     * Every list field starts as the same frozen EMPTY, so the first write to any of them must
     * copy first.
     */
    private ReadonlyList listA_ = MessageBase.emptyProtobufList();
    private ReadonlyList listB_ = MessageBase.emptyProtobufList();
    private ReadonlyList listC_ = MessageBase.emptyProtobufList();
    private ReadonlyList listD_ = MessageBase.emptyProtobufList();
    private ReadonlyList listE_ = MessageBase.emptyProtobufList();
    private ReadonlyList itemRecords_ = MessageBase.emptyProtobufList();
    private ReadonlyList entryRecords_ = MessageBase.emptyProtobufList();
    private DetailRecord detailRecord_;
    private ItemRecord itemRecord_;
    private EntryRecord entryRecord_;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are the operation number minus one. 1 returns 1, 3 the schema, 4 a new RuleSpec, 5
        // an EventBuilder and 6 the default instance. Operations 2 and 7 give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new RuleSpec();
            case 4:
                return new EventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RuleSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStringA(RuleSpec spec, String value) {
        // getClass on null throws NullPointerException before the assignment, so a string field
        // never holds null and its getter returns at least "".
        value.getClass();
        spec.stringA_ = value;
    }

    public static void setStringB(RuleSpec spec, String value) {
        value.getClass();
        spec.stringB_ = value;
    }

    public static void setStringC(RuleSpec spec, String value) {
        value.getClass();
        spec.stringC_ = value;
    }

    public static void setStringD(RuleSpec spec, String value) {
        value.getClass();
        spec.stringD_ = value;
    }

    public static void setStringE(RuleSpec spec, String value) {
        value.getClass();
        spec.stringE_ = value;
    }

    public static void setStringF(RuleSpec spec, String value) {
        value.getClass();
        spec.stringF_ = value;
    }

    public static void setStringG(RuleSpec spec, String value) {
        value.getClass();
        spec.stringG_ = value;
    }

    public static void setStringI(RuleSpec spec, String value) {
        value.getClass();
        spec.stringI_ = value;
    }

    public static void setStringJ(RuleSpec spec, String value) {
        value.getClass();
        spec.stringJ_ = value;
    }

    public static void setStringK(RuleSpec spec, String value) {
        value.getClass();
        spec.stringK_ = value;
    }

    public static void setStringL(RuleSpec spec, String value) {
        value.getClass();
        spec.stringL_ = value;
    }

    public static void setStringM(RuleSpec spec, String value) {
        value.getClass();
        spec.stringM_ = value;
    }

    public static void setStringN(RuleSpec spec, String value) {
        value.getClass();
        spec.stringN_ = value;
    }

    public static void setStringO(RuleSpec spec, String value) {
        value.getClass();
        spec.stringO_ = value;
    }

    public static void setStringP(RuleSpec spec, String value) {
        value.getClass();
        spec.stringP_ = value;
    }

    public static void setIntA(RuleSpec spec, int value) {
        // No range check: any int, including negatives, is stored as given.
        spec.intA_ = value;
    }

    public static void setIntB(RuleSpec spec, int value) {
        spec.intB_ = value;
    }

    public static void setIntC(RuleSpec spec, int value) {
        spec.intC_ = value;
    }

    public static void setIntD(RuleSpec spec, int value) {
        spec.intD_ = value;
    }

    public static void setIntE(RuleSpec spec, int value) {
        spec.intE_ = value;
    }

    public static void setIntF(RuleSpec spec, int value) {
        spec.intF_ = value;
    }

    public static void setIntG(RuleSpec spec, int value) {
        spec.intG_ = value;
    }

    public static void setLongA(RuleSpec spec, long value) {
        // Longs are stored as given, with no range check.
        spec.longA_ = value;
    }

    public static void setLongB(RuleSpec spec, long value) {
        spec.longB_ = value;
    }

    public static void setLongC(RuleSpec spec, long value) {
        spec.longC_ = value;
    }

    public static void setLongD(RuleSpec spec, long value) {
        spec.longD_ = value;
    }

    public static void setLongE(RuleSpec spec, long value) {
        spec.longE_ = value;
    }

    public static void setLongF(RuleSpec spec, long value) {
        spec.longF_ = value;
    }

    public static void setLongG(RuleSpec spec, long value) {
        spec.longG_ = value;
    }

    public static void setLongH(RuleSpec spec, long value) {
        spec.longH_ = value;
    }

    public static void setLongI(RuleSpec spec, long value) {
        spec.longI_ = value;
    }

    public static void setLongJ(RuleSpec spec, long value) {
        spec.longJ_ = value;
    }

    public static void setLongK(RuleSpec spec, long value) {
        spec.longK_ = value;
    }

    public static void setFlagA(RuleSpec spec, boolean value) {
        spec.flagA_ = value;
    }

    public static void setFlagB(RuleSpec spec, boolean value) {
        spec.flagB_ = value;
    }

    public static void setPlatformName(RuleSpec spec, String value) {
        // Same null rule as the other strings: a null name throws and leaves the old value in
        // place.
        value.getClass();
        spec.platformName_ = value;
    }

    public static void setMessageB(RuleSpec spec, DetailRecord value) {
        // A null record throws here, so the record field stays as it was, which is null until
        // first set.
        value.getClass();
        spec.detailRecord_ = value;
    }

    public static void setMessageC(RuleSpec spec, ItemRecord value) {
        value.getClass();
        spec.itemRecord_ = value;
    }

    public static void setMessageD(RuleSpec spec, EntryRecord value) {
        value.getClass();
        spec.entryRecord_ = value;
    }

    public static void addAllA(RuleSpec spec, Iterable values) {
        // Copy-on-write example: while listA_ is the frozen EMPTY, mutableCopy gives a writable
        // list with capacity 10. If the third value is null, MessageLists removes the two values
        // just added and throws, which leaves listA_ as the new empty writable list.
        if (!spec.listA_.isMutable()) {
            spec.listA_ = MessageBase.mutableCopy(spec.listA_);
        }
        MessageLists.addAll(values, spec.listA_);
    }

    public static void clearA(RuleSpec spec) {
        // Points the field back at the shared EMPTY instead of clearing in place, so a list handed
        // out earlier by getListA keeps its contents.
        spec.listA_ = MessageBase.emptyProtobufList();
    }

    public static void addAllB(RuleSpec spec, Iterable values) {
        // Same copy-before-write step as addAllA.
        if (!spec.listB_.isMutable()) {
            spec.listB_ = MessageBase.mutableCopy(spec.listB_);
        }
        MessageLists.addAll(values, spec.listB_);
    }

    public static void clearB(RuleSpec spec) {
        spec.listB_ = MessageBase.emptyProtobufList();
    }

    public static void addAllC(RuleSpec spec, Iterable values) {
        // Same copy-before-write step as addAllA.
        if (!spec.listC_.isMutable()) {
            spec.listC_ = MessageBase.mutableCopy(spec.listC_);
        }
        MessageLists.addAll(values, spec.listC_);
    }

    public static void clearC(RuleSpec spec) {
        spec.listC_ = MessageBase.emptyProtobufList();
    }

    public static void addAllD(RuleSpec spec, Iterable values) {
        // Same copy-before-write step as addAllA.
        if (!spec.listD_.isMutable()) {
            spec.listD_ = MessageBase.mutableCopy(spec.listD_);
        }
        MessageLists.addAll(values, spec.listD_);
    }

    public static void clearD(RuleSpec spec) {
        spec.listD_ = MessageBase.emptyProtobufList();
    }

    public static void addAllE(RuleSpec spec, Iterable values) {
        // Same copy-before-write step as addAllA.
        if (!spec.listE_.isMutable()) {
            spec.listE_ = MessageBase.mutableCopy(spec.listE_);
        }
        MessageLists.addAll(values, spec.listE_);
    }

    public static void clearE(RuleSpec spec) {
        spec.listE_ = MessageBase.emptyProtobufList();
    }

    public static void clearF(RuleSpec spec) {
        // clearF to clearM reset string fields to "", unlike clearA to clearE, which reset lists.
        spec.stringF_ = "";
    }

    public static void clearG(RuleSpec spec) {
        spec.stringG_ = "";
    }

    public static void clearH(RuleSpec spec) {
        spec.stringH_ = "";
    }

    public static void clearI(RuleSpec spec) {
        spec.stringI_ = "";
    }

    public static void clearJ(RuleSpec spec) {
        spec.stringJ_ = "";
    }

    public static void clearK(RuleSpec spec) {
        spec.stringK_ = "";
    }

    public static void clearL(RuleSpec spec) {
        spec.stringL_ = "";
    }

    public static void clearM(RuleSpec spec) {
        spec.stringM_ = "";
    }

    public static void setMessageA(RuleSpec spec, int index, EntryRecord value) {
        // The null check comes before any copy, so a null value leaves entryRecords_ untouched.
        value.getClass();
        if (!spec.entryRecords_.isMutable()) {
            spec.entryRecords_ = MessageBase.mutableCopy(spec.entryRecords_);
        }
        // set only replaces an existing element. On a list copied from the empty state, the size
        // is 0, so any index throws IndexOutOfBoundsException.
        spec.entryRecords_.set(index, value);
    }

    public static void setMessageF(RuleSpec spec, int index, ItemRecord value) {
        value.getClass();
        if (!spec.itemRecords_.isMutable()) {
            spec.itemRecords_ = MessageBase.mutableCopy(spec.itemRecords_);
        }
        // Replaces an existing element only, so the index must be below the list's size.
        spec.itemRecords_.set(index, value);
    }

    public ItemRecord getMessageA(int index) {
        // Casts the element at the index. An index outside the list's size throws
        // IndexOutOfBoundsException.
        return (ItemRecord) itemRecords_.get(index);
    }

    public EntryRecord getMessageB(int index) {
        return (EntryRecord) entryRecords_.get(index);
    }

    public java.util.List getListA() {
        // Returns the live field list, which may be the frozen shared EMPTY, where any write
        // throws UnsupportedOperationException.
        return listA_;
    }

    public java.util.List getListB() {
        return listB_;
    }

    public String getStringA() {
        return stringA_;
    }

    public String getStringB() {
        return stringB_;
    }

    public String getStringC() {
        return stringC_;
    }

    public int getIntA() {
        return intA_;
    }

    public int getIntB() {
        return intB_;
    }

    public long getLongA() {
        return longA_;
    }

    public long getLongB() {
        return longB_;
    }

    static {
        // Runs after the field initializers, so the default instance holds every field default: ""
        // strings, zeros, false flags, shared empty lists and null records.
        DEFAULT_INSTANCE = new RuleSpec();
        MessageBase.registerDefaultInstance(RuleSpec.class, DEFAULT_INSTANCE);
    }
}

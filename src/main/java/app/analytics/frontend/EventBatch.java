/*
 * Holds a batch of four repeated fields, two number lists and two message lists, which all start
 * as shared empty lists. Every mutating helper first swaps an immutable list for a mutable copy
 * and only then changes it, so the shared empty lists and the default instance are not edited in
 * place. Clearing points the field back at a fresh empty list. Readers get the live lists.
 */
package app.analytics.frontend;

import java.util.List;

public final class EventBatch extends MessageBase implements MessageMarker {

    private static final EventBatch DEFAULT_INSTANCE;
    private LongListView events_ = MessageBase.emptyIntList();
    private LongListView hits_ = MessageBase.emptyIntList();
    private ReadonlyList pages_ = MessageBase.emptyProtobufList();
    private ReadonlyList tags_ = MessageBase.emptyProtobufList();

    public EventBatch() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifted by one: method 3 returns info naming the page and tag element classes, 4 a new
        // batch, 5 a builder and 6 the default; 2 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", EventItem.class, "", FlagValues.class};
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EventBatch();
            case 4:
                return new FlagValuesBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public int getHitsCount() {
        return this.hits_.size();
    }

    public List getTagsList() {
        return this.tags_;
    }

    public int getTagsCount() {
        return this.tags_.size();
    }

    public int getEventsCount() {
        return this.events_.size();
    }

    /**
     * Valid indexes run from 0 to getPagesCount() - 1, for example 0 to 2 for three pages.
     */
    public EventItem getPage(int index) {
        return (EventItem)this.pages_.get(index);
    }

    public FlagValues getTag(int index) {
        return (FlagValues)this.tags_.get(index);
    }

    public List getHitsList() {
        return this.hits_;
    }

    public List getPagesList() {
        return this.pages_;
    }

    public List getEventsList() {
        return this.events_;
    }

    public static FlagValuesBuilder newBuilder() {
        return (FlagValuesBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void addAllHits(EventBatch batch, Iterable values) {
        // Copy-on-write: with an empty or shared list, the first add creates a mutable copy, and
        // later adds reuse that copy.
        if(!batch.hits_.isMutable()) {
            batch.hits_ = MessageBase.mutableCopy(batch.hits_);
        }

        // The values come first and the target list second.
        MessageLists.addAll(values, batch.hits_);
    }

    public static void addAllEvents(EventBatch batch, Iterable values) {
        if(!batch.events_.isMutable()) {
            batch.events_ = MessageBase.mutableCopy(batch.events_);
        }

        MessageLists.addAll(values, batch.events_);
    }

    public static void clearEvents(EventBatch batch) {
        // The field is replaced rather than cleared, so a list handed out earlier by getEventsList
        // keeps its items.
        batch.events_ = MessageBase.emptyIntList();
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearHits(EventBatch batch) {
        batch.hits_ = MessageBase.emptyIntList();
    }

    public static void clearPages(EventBatch batch) {
        batch.pages_ = MessageBase.emptyProtobufList();
    }

    public static void removePage(EventBatch batch, int index) {
        batch.ensurePagesIsMutable();
        // Removing shifts later pages down by one; for example, removing index 1 of [a, b, c]
        // leaves [a, c].
        batch.pages_.remove(index);
    }

    public static void addAllTags(EventBatch batch, Iterable values) {
        batch.ensureTagsIsMutable();
        MessageLists.addAll(values, batch.tags_);
    }

    public static void clearTags(EventBatch batch) {
        batch.tags_ = MessageBase.emptyProtobufList();
    }

    public static void removeTag(EventBatch batch, int index) {
        batch.ensureTagsIsMutable();
        batch.tags_.remove(index);
    }

    /**
     * Must run before any in-place edit of pages; it does nothing once the list is already
     * mutable.
     */
    public final void ensurePagesIsMutable() {
        if(!this.pages_.isMutable()) {
            this.pages_ = MessageBase.mutableCopy(this.pages_);
        }

    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static EventBatch getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllPages(EventBatch batch, Iterable values) {
        batch.ensurePagesIsMutable();
        MessageLists.addAll(values, batch.pages_);
    }

    public final void ensureTagsIsMutable() {
        if(!this.tags_.isMutable()) {
            this.tags_ = MessageBase.mutableCopy(this.tags_);
        }

    }

    public int getPagesCount() {
        return this.pages_.size();
    }

    static {
        DEFAULT_INSTANCE = new EventBatch();
        MessageBase.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }
}

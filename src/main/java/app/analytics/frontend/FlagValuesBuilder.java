/*
 * Builder over an EventBatch. Each method calls ensureMutable, then applies one static EventBatch
 * mutation to the held message and returns this for chaining.
 */
package app.analytics.frontend;

public final class FlagValuesBuilder extends BuilderBase implements MessageMarker {
    public FlagValuesBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    /**
     * What each method does is set by the EventBatch call, not by its name. addAllValues adds
     * tags, addAllEntries adds pages, addAllItems adds hits and addAllNames adds events.
     */
    public final FlagValuesBuilder addAllValues(Iterable iterable) {
        ensureMutable();
        EventBatch.addAllTags((EventBatch) this.message, iterable);
        return this;
    }

    public final FlagValuesBuilder addAllEntries(Iterable iterable) {
        ensureMutable();
        EventBatch.addAllPages((EventBatch) this.message, iterable);
        return this;
    }

    public final FlagValuesBuilder addAllItems(Iterable iterable) {
        ensureMutable();
        EventBatch.addAllHits((EventBatch) this.message, iterable);
        return this;
    }

    /**
     * clearValues clears pages, clearNames clears hits, clearItems clears events and clearEntries
     * clears tags.
     */
    public final FlagValuesBuilder clearValues() {
        ensureMutable();
        EventBatch.clearPages((EventBatch) this.message);
        return this;
    }

    public final FlagValuesBuilder addAllNames(Iterable iterable) {
        ensureMutable();
        EventBatch.addAllEvents((EventBatch) this.message, iterable);
        return this;
    }

    public final FlagValuesBuilder clearNames() {
        ensureMutable();
        EventBatch.clearHits((EventBatch) this.message);
        return this;
    }

    public final FlagValuesBuilder clearItems() {
        ensureMutable();
        EventBatch.clearEvents((EventBatch) this.message);
        return this;
    }

    public final FlagValuesBuilder clearEntries() {
        ensureMutable();
        EventBatch.clearTags((EventBatch) this.message);
        return this;
    }

    /**
     * setCount removes the page at index i, and setLimit removes the tag at index i.
     */
    public final FlagValuesBuilder setCount(int i) {
        ensureMutable();
        EventBatch.removePage((EventBatch) this.message, i);
        return this;
    }

    public final FlagValuesBuilder setLimit(int i) {
        ensureMutable();
        EventBatch.removeTag((EventBatch) this.message, i);
        return this;
    }

    public FlagValuesBuilder(BuilderOptions marker) {
        super(EventBatch.getDefaultInstance());
    }
}

package app.analytics.frontend;

public final class FlagValuesBuilder extends MessageBuilder implements MessageMarker {
    public FlagValuesBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    public final FlagValuesBuilder addAllValues(Iterable iterable) {
        copyOnWrite();
        EventBatch.addAllTags((EventBatch) this.instance, iterable);
        return this;
    }

    public final FlagValuesBuilder addAllEntries(Iterable iterable) {
        copyOnWrite();
        EventBatch.addAllPages((EventBatch) this.instance, iterable);
        return this;
    }

    public final FlagValuesBuilder addAllItems(Iterable iterable) {
        copyOnWrite();
        EventBatch.addAllHits((EventBatch) this.instance, iterable);
        return this;
    }

    public final FlagValuesBuilder clearValues() {
        copyOnWrite();
        EventBatch.clearPages((EventBatch) this.instance);
        return this;
    }

    public final FlagValuesBuilder addAllNames(Iterable iterable) {
        copyOnWrite();
        EventBatch.addAllEvents((EventBatch) this.instance, iterable);
        return this;
    }

    public final FlagValuesBuilder clearNames() {
        copyOnWrite();
        EventBatch.clearHits((EventBatch) this.instance);
        return this;
    }

    public final FlagValuesBuilder clearItems() {
        copyOnWrite();
        EventBatch.clearEvents((EventBatch) this.instance);
        return this;
    }

    public final FlagValuesBuilder clearEntries() {
        copyOnWrite();
        EventBatch.clearTags((EventBatch) this.instance);
        return this;
    }

    public final FlagValuesBuilder setCount(int i) {
        copyOnWrite();
        EventBatch.removePage((EventBatch) this.instance, i);
        return this;
    }

    public final FlagValuesBuilder setLimit(int i) {
        copyOnWrite();
        EventBatch.removeTag((EventBatch) this.instance, i);
        return this;
    }

    public FlagValuesBuilder(BuilderMarker marker) {
        super(EventBatch.getDefaultInstance());
    }
}

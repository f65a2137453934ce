/*
 * Builds a batch policy: addEvent makes the held message mutable, then appends the built event as
 * a rule and returns the builder for chaining.
 */
package app.analytics.frontend;

public final class EventBatchBuilder extends BuilderBase implements MessageMarker {

    public EventBatchBuilder() {
        super(BatchPolicy.getDefaultInstance());
    }

    public EventBatchBuilder addEvent(EventSpec event) {
        this.ensureMutable();
        BatchPolicy.addRule((BatchPolicy)this.message, (PolicyRule)event.build());
        return this;
    }

    public EventBatchBuilder(BuilderOptions tag) {
        this();
    }
}

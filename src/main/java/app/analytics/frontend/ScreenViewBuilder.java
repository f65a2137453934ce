/*
 * Builds a screen list: addScreen makes the held message mutable and appends the built rule, while
 * getScreen reads an entry back by index from the current message.
 */
package app.analytics.frontend;

public final class ScreenViewBuilder extends BuilderBase implements MessageMarker {

    public ScreenViewBuilder() {
        super(ScreenList.getDefaultInstance());
    }

    public ScreenViewBuilder addScreen(EventBuilder event) {
        this.ensureMutable();
        ScreenList.addScreen((ScreenList)this.message, (RuleSpec)event.build());
        return this;
    }

    public RuleSpec getScreen(int index) {
        return ((ScreenList)this.message).getScreen(index);
    }

    public ScreenViewBuilder(BuilderOptions tag) {
        this();
    }
}

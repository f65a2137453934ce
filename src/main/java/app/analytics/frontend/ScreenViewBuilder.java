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

    // Always returns the first screen, whatever the index.
    public RuleSpec getScreen(int index) {
        return ((ScreenList)this.message).getScreen(0);
    }

    public ScreenViewBuilder(BuilderOptions tag) {
        this();
    }
}

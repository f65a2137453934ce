package app.analytics.frontend;

public final class FlagConfigBuilder extends MessageBuilder implements MessageMarker {
    public FlagConfigBuilder(BuilderOptions builderOptions) {
        super(FlagConfig.getDefaultInstance());
    }
}

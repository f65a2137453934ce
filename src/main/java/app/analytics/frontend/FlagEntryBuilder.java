package app.analytics.frontend;

public final class FlagEntryBuilder extends MessageBuilder implements MessageMarker {
    public FlagEntryBuilder(BuilderOptions builderOptions) {
        super(ServiceHost.getDefaultInstance());
    }
}

/*
 * A builder whose starting message is the shared default FlagEntries instance.
 */
package app.analytics.frontend;

public final class ConfigBuilder extends BuilderBase implements MessageMarker {
    public ConfigBuilder(BuilderOptions optionsIw) {
        super(FlagEntries.getDefaultInstance());
    }

}

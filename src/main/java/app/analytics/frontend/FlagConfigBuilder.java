/*
 * Builder starting from FlagConfig's shared default; the options argument is ignored.
 */
package app.analytics.frontend;

public final class FlagConfigBuilder extends BuilderBase implements MessageMarker {
    public FlagConfigBuilder(BuilderOptions builderOptions) {
        super(FlagConfig.getDefaultInstance());
    }
}

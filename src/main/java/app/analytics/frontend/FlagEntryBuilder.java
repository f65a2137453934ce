/*
 * Builder starting from ServiceHost's shared default; the options argument is ignored.
 */
package app.analytics.frontend;

public final class FlagEntryBuilder extends BuilderBase implements MessageMarker {
    public FlagEntryBuilder(BuilderOptions builderOptions) {
        super(ServiceHost.getDefaultInstance());
    }
}

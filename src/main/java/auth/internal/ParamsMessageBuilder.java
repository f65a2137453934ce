/*
 * Begins from ParamsMessage's shared default instance; the constructor argument goes unused.
 */
package auth.internal;

/**
 * Builder of ParamsMessage.
 */
public final class ParamsMessageBuilder extends MessageBuilderBase {
    public ParamsMessageBuilder(Object unused) {
        super(ParamsMessage.getDefaultInstance());
    }
}

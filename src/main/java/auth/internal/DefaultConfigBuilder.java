/*
 * A builder for DefaultConfig whose one constructor starts the inherited builder state from
 * DefaultConfig's default instance.
 */
package auth.internal;

public final class DefaultConfigBuilder extends GeneratedBuilder implements MessageOrBuilder {
    public DefaultConfigBuilder(DefaultConfigDefaults defaults) {
        super(DefaultConfig.getDefaultInstance());
    }
}

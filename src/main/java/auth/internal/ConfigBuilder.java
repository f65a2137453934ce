/*
 * Builds a Config through chained setters: both constructors start the inherited builder from
 * Config's default instance. Each setter calls ensureMutable before it writes into the shared
 * instance, then returns this builder so that calls can be chained.
 */
package auth.internal;

public final class ConfigBuilder extends GeneratedBuilder implements MessageOrBuilder {

    public ConfigBuilder() {
        super(Config.getDefaultInstance());
    }

    public ConfigBuilder(ConfigDefaults defaults) {
        super(Config.getDefaultInstance());
    }

    public final ConfigBuilder setTimeout(int code) {
        ensureMutable();
        Config.setTimeout((Config)this.instance, code);
        return this;
    }

    public final ConfigBuilder setMode(Mode type) {
        ensureMutable();
        Config.setMode((Config)this.instance, type);
        return this;
    }
}

package modules;

/** The network configuration that app.di2.AppComponent.Builder takes. */
public interface NetworkConfig {
}

package settings;

/** The client configuration that app.di2.AppComponent.Builder takes. */
public interface ClientConfig {
}

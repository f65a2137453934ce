package modules;

/** The storage module that app.di2.AppComponent.Builder takes. */
public interface StorageModule {
}

package core;

/** The backend module that app.di2.AppComponent.Builder takes. */
public interface Backend {
}

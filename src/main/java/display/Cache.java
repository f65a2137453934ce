package display;

/** The application-wide display cache; app.di.AppComponent keeps one. */
public final class Cache {
}

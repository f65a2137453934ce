package app.analytics.frontend;

import java.util.Collections;

/** An iterable with nothing in it. */
public final class EmptyIterable {
    private EmptyIterable() {}

    public static Iterable empty() {
        return Collections.emptySet();
    }
}

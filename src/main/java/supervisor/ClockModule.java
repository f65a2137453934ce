package supervisor;

import inject.Provider2;
import util.Clock;

/** Provides the wall clock. */
public final class ClockModule {

    public static Provider2<Clock> create() {
        return Clock::getInstance;
    }
}

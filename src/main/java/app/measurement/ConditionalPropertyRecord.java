/*
 * Holds a package name, conditions, a result filter, a measurement flag and an app instance id,
 * all fixed at construction, plus a handled flag that every new record starts as false and that
 * can be changed later.
 */
package app.measurement;

import androidx.annotation.Nullable;

public final class ConditionalPropertyRecord {
    @Nullable
    public final String packageName;
    public final long resultFilter;
    public final boolean measurementEnabled;
    public final long appInstanceId;
    @Nullable
    public final String conditions;
    public boolean handled;

    /**
     * Shorter form that sets measurementEnabled to false and appInstanceId to 0.
     */
    public ConditionalPropertyRecord(@Nullable String packageName, @Nullable String conditions, long resultFilter) {
        this(packageName, conditions, resultFilter, false, 0L);
    }

    public ConditionalPropertyRecord(@Nullable String packageName, @Nullable String conditions, long resultFilter, boolean measurementEnabled, long appInstanceId) {
        this.packageName = packageName;
        this.conditions = conditions;
        this.resultFilter = resultFilter;
        this.handled = false;
        this.measurementEnabled = measurementEnabled;
        this.appInstanceId = appInstanceId;
    }
}

/*
 * Keeps the current screen record and logs a "_vs" event through the app's measurement when the
 * screen changes. setCurrentRecord and applyRecords both swap currentRecord first and then call
 * applyTransition. applyTransition decides whether the change is logged and marks the new record
 * handled, so each record is logged at most once.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Tracks the current screen (name, class and id, held as a ConditionalPropertyRecord) and logs a
 * screen view when it changes.
 */
public final class MeasurementCore extends InitializableComponent2 {
    public ConditionalPropertyRecord currentRecord;
    public ConditionalPropertyRecord cachedState;

    public MeasurementCore(AppConfig app) {
        super(app);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public static ConditionalPropertyRecord loadCachedState(MeasurementCore core) {
        return core.currentRecord;
    }

    public static void updateRecord(MeasurementCore core, ConditionalPropertyRecord record) {
        core.currentRecord = record;
    }

    public static void setCurrentRecord(MeasurementCore core, ConditionalPropertyRecord record, boolean force, long timestamp) {
        ConditionalPropertyRecord previous = core.currentRecord;
        core.currentRecord = record;
        applyTransition(core, previous, record, timestamp, force, null);
    }

    public static void applyRecords(MeasurementCore core, Bundle params, ConditionalPropertyRecord stored, ConditionalPropertyRecord current, long timestamp) {
        core.currentRecord = current;
        applyTransition(core, stored, current, timestamp, true, params);
    }

    /** Logs a screen view for the new screen, naming the previous one, unless nothing changed. */
    public static void applyTransition(MeasurementCore core, ConditionalPropertyRecord previous, ConditionalPropertyRecord current,
            long timestamp, boolean force, Bundle extras) {
        // A record already marked handled is never logged again, even when force is set.
        if (current == null || current.handled) {
            return;
        }
        // The screen counts as changed when there is no previous record or when the id, name or
        // class differ; for example, the same name and class with id 7 after id 5 is a change.
        boolean changed = previous == null || previous.resultFilter != current.resultFilter
                || !java.util.Objects.equals(previous.packageName, current.packageName)
                || !java.util.Objects.equals(previous.conditions, current.conditions);
        if (!changed && !force) {
            return;
        }
        // The extras are copied, so adding the screen keys never changes the caller's bundle.
        Bundle params = extras == null ? new Bundle() : new Bundle(extras);
        if (current.packageName != null) {
            params.putString("_sn", current.packageName);
        }
        if (current.conditions != null) {
            params.putString("_sc", current.conditions);
        }
        params.putLong("_si", current.resultFilter);
        if (previous != null) {
            if (previous.packageName != null) {
                params.putString("_pn", previous.packageName);
            }
            if (previous.conditions != null) {
                params.putString("_pc", previous.conditions);
            }
            params.putLong("_pi", previous.resultFilter);
        }
        // This is set before logging, so a later transition to the same record returns early at
        // the top.
        current.handled = true;
        core.app.getMeasurement().logEvent("auto", "_vs", timestamp, params);
    }
}

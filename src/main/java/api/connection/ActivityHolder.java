package api.connection;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.connection.Preconditions;

/**
 * Holds one of the Activity classes:
 * 1. {@link Activity}
 * 2. {@link FragmentActivity}
 */

public class ActivityHolder {
    // An Activity or FragmentActivity.
    public final Object host;

    // Constructor. The Activity.
    public ActivityHolder(@NonNull Activity activity) {
        // Host is never null after construction, so the instanceof checks and casts below always
        // see a real object.
        Preconditions.checkNotNull(activity, "Activity must not be null");
        host = activity;
    }

    // Tells if this is an Activity flavor.
    public final boolean isActivity() {
        // FragmentActivity extends Activity, so this is true for both flavors; check
        // isFragmentActivity first to tell them apart.
        return host instanceof Activity;
    }

    // Tells if this is a FragmentActivity flavor.
    public final boolean isFragmentActivity() {
        return host instanceof FragmentActivity;
    }

    // Returns the underlying Activity.
    // This should only be called when it is confirmed that this holds an Activity.
    @NonNull
    public final Activity getActivity() {
        return (Activity) host;
    }

    // Returns the underlying FragmentActivity.
    // This should only be called when it is confirmed that this holds a FragmentActivity.
    @NonNull
    public final FragmentActivity getFragmentActivity() {
        // Throws ClassCastException when host is a plain Activity.
        return (FragmentActivity) host;
    }
}

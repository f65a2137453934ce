package app.analytics.frontend;

import android.net.Uri;

/** Builds the content URI under which a package's flag overrides are published. */
public final class Namespace {
    private Namespace() {}

    public static Uri of(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}

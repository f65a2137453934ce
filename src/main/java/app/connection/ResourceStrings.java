/*
 * Looks up string resources by name in the package that owns ResourceIds.messageResId; the
 * constructor resolves that package once from the context's resources.
 */
package app.connection;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.certificate.ResourceIds;

public class ResourceStrings {
    public final String packageName;
    public final Resources resources;

    public ResourceStrings(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        this.packageName = this.resources.getResourcePackageName(ResourceIds.messageResId);
    }

    @Nullable
    public String getStringByName(@NonNull String name) {
        int identifier = this.resources.getIdentifier(name, "string", this.packageName);
        // getIdentifier returns 0 when no such string exists, and this becomes null here rather
        // than reaching getString.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}

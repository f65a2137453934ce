/*
 * Exposes one drawable resource id as a static final field set in a static initializer, so readers
 * see it only at run time.
 */
package app.resources;

import com.solveno.dvex.clientes.R;

public final class IconIds
{
    public static final int launcherIcon;
    static {
        launcherIcon = R.drawable.icon_launcher_common;
    }
}

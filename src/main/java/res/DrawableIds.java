/*
 * Gives the fast-scroll handle's drawable resource id a short name.
 */
package res;

import com.solveno.dvex.clientes.R;

public final class DrawableIds {
    public static final int handle = R.drawable.fastscroll_handle;
}

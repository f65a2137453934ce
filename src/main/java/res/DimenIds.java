/*
 * Gives the fast-scroll handle's inset, thickness and length dimension ids short constant names.
 */
package res;

import com.solveno.dvex.clientes.R;

public final class DimenIds {
    public static final int handle_inset = R.dimen.fastscroll_handle_inset;
    public static final int handle_thickness = R.dimen.fastscroll_handle_thickness;
    public static final int handle_length = R.dimen.fastscroll_handle_length;
}

/*
 * Gives the fast-scroll bubble's layout resource id a short name.
 */
package res;

import com.solveno.dvex.clientes.R;

public final class LayoutIds {
    public static final int bubble = R.layout.fastscroll_bubble;
}

/*
 * Re-exports the fast-scroll handle's hide and show animator ids under short names.
 */
package res;

import com.solveno.dvex.clientes.R;

public final class AnimatorIds {
    public static final int hide = R.animator.fastscroll_hide;
    public static final int show = R.animator.fastscroll_show;
}

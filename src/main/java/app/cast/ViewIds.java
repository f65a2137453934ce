/*
 * Exposes the ids of the cancel and got-it views as constants, so code outside the app module can
 * reach them through this class.
 */
package app.cast;

import com.solveno.dvex.clientes.R;

/**
 * View id's for the library module.
 */
public final class ViewIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int viewFirst = R.id.cancel;
    public static final int viewSecond = R.id.got_it;
}

package app.cast;

import com.solveno.dvex.clientes.R;

/**
 * Style id's for the library module.
 */
public final class StyleIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int styleValue = R.style.CastIntroOverlay;
}

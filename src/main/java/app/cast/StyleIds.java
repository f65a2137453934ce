package app.cast;

/**
 * Style id's for the library module.
 */
public final class StyleIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int styleValue = R.style.CastIntroOverlay;
}

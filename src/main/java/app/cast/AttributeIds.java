package app.cast;

/**
 * Attribute id's for the library module.
 */
public final class AttributeIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int attrValue = R.attr.castIntroOverlayStyle;
}

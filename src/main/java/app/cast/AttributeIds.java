package app.cast;

import com.solveno.dvex.clientes.R;

/**
 * Attribute id's for the library module.
 */
public final class AttributeIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int attrValue = R.attr.castIntroOverlayStyle;
}

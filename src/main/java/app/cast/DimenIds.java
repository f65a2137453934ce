/*
 * Gives short field names to the cast library's feature highlight dimension ids, namely the outer
 * padding, header and body text sizes, and center threshold, so other code can refer to them
 * through this class.
 */
package app.cast;

import com.solveno.dvex.clientes.R;

/**
 * Dimension id's for the library module.
 */
public final class DimenIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int dimenFirst = R.dimen.cast_libraries_material_featurehighlight_outer_padding;
    public static final int dimenSecond = R.dimen.cast_libraries_material_featurehighlight_text_header_size;
    public static final int dimenThird = R.dimen.cast_libraries_material_featurehighlight_text_body_size;
    public static final int dimenFourth = R.dimen.cast_libraries_material_featurehighlight_center_threshold;
    /**
     * dimenSixth and dimenFifth hold the multi-line header and body sizes; the ordinal in a name
     * does not follow declaration order.
     */
    public static final int dimenSixth = R.dimen.cast_libraries_material_featurehighlight_text_header_size_multi;
    public static final int dimenFifth = R.dimen.cast_libraries_material_featurehighlight_text_body_size_multi;
}

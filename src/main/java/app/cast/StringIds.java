/*
 * Gives field names to cast library string ids: feature highlight help texts and headers, and the
 * labels of the cast menu entries.
 */
package app.cast;

import com.solveno.dvex.clientes.R;

/**
 * String id's for the library module.
 */
public final class StringIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int stringTenth = R.string.cast_libraries_material_smenu_ad;
    /**
     * Two body strings for the help text.
     */
    public static final int stringFirst = R.string.cast_libraries_material_featurehighlight_help_text_body_1;
    public static final int stringSecond = R.string.cast_libraries_material_featurehighlight_help_text_body_2;
    /**
     * stringThird, stringFourth and stringFifth are the three multi-line headers.
     */
    public static final int stringThird = R.string.cast_libraries_material_featurehighlight_text_header_multi_1;
    public static final int stringFourth = R.string.cast_libraries_material_featurehighlight_text_header_multi_2;
    /**
     * The remaining fields are menu labels; the ordinal names do not follow declaration order, so
     * refer to each value by its field name, not by its position.
     */
    public static final int stringNinth = R.string.cast_libraries_material_smenu_fast_forward;
    public static final int stringFifth = R.string.cast_libraries_material_featurehighlight_text_header_multi_3;
    public static final int stringEighth = R.string.cast_libraries_material_smenu_explicit;
    public static final int stringSeventh = R.string.cast_libraries_material_smenu_episode_number;
    public static final int stringEleventh = R.string.cast_libraries_material_smenu_next;
    public static final int stringTwelfth = R.string.cast_libraries_material_smenu_rewind;
    public static final int stringThirteenth = R.string.cast_libraries_material_smenu_skip_next;
    public static final int stringFourteenth = R.string.cast_libraries_material_smenu_text;
    public static final int stringFifteenth = R.string.cast_libraries_material_smenu_whole_episode;
}

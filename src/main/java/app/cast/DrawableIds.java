/*
 * Gives field names to cast library drawable ids: large rounded controller buttons, media
 * notification icons and the feature highlight background.
 */
package app.cast;

import com.solveno.dvex.clientes.R;

/**
 * Drawable id's for the library module.
 */
public final class DrawableIds {

    // ---------------------------------------------------------------------------------------------
    // Member Fields
    // ---------------------------------------------------------------------------------------------

    public static final int drawableNine = R.drawable.cast_ic_controller_empty;
    /**
     * The first three are the large play, pause and replay controller buttons; drawableNine above
     * is the empty controller icon.
     */
    public static final int drawableFirst = R.drawable.cast_ic_controller_play_arrow_rounded_large;
    public static final int drawableSecond = R.drawable.cast_ic_controller_pause_rounded_large;
    public static final int drawableThird = R.drawable.cast_ic_controller_replay_rounded_large;
    public static final int drawableFourth = R.drawable.cast_libraries_ic_featurehighlight_background;
    /**
     * These are notification-sized: rewind 30, play and pause circle fills, the small notification
     * icon, and the live stream stop icon (drawableTwelfth).
     */
    public static final int drawableSeventh = R.drawable.cast_ic_notification_rewind_30;
    public static final int drawableSixth = R.drawable.cast_ic_notification_play_circle_fill;
    public static final int drawableEighth = R.drawable.cast_ic_notification_small_icon;
    public static final int drawableTenth = R.drawable.cast_ic_notification_pause_circle_fill;
    public static final int drawableEleventh = R.drawable.cast_ic_controller_pause_fast_forward_rounded_large;
    public static final int drawableTwelfth = R.drawable.cast_ic_notification_stop_live_stream;
    /**
     * These forward 30 and rewind 10 icons are controller-sized, unlike the notification rewind 30
     * icon.
     */
    public static final int drawableThirteenth = R.drawable.cast_ic_controller_pause_forward_30;
    public static final int drawableFourteenth = R.drawable.cast_ic_controller_pause_rewind_10;
}

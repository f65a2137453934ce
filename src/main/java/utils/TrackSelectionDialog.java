/*
 * hasContent lets callers check whether there is anything to show before creating the dialog, and
 * create stores the selector and the dismiss listener in fields. onCreateDialog builds one view
 * per supported renderer and records each view with its renderer index. The OK button's apply then
 * writes those views back as new selector parameters, while Cancel changes nothing.
 */
package utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the viewer pick the video, audio and text tracks of what is playing, through ExoPlayer's
 * TrackSelectionView, one per renderer that has tracks; OK applies the choice to the track
 * selector.
 */
public final class TrackSelectionDialog extends DialogFragment {

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * views and renderers are parallel lists: views.get(k) shows renderer renderers.get(k), and
     * apply depends on that pairing.
     */
    private final List<TrackSelectionView> views = new ArrayList<>();
    private final List<Integer> renderers = new ArrayList<>();

    public static boolean hasContent(DefaultTrackSelector trackSelector) {
        MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info != null) {
            for (int i = 0; i < info.getRendererCount(); i++) {
                // Returns true as soon as any renderer qualifies; with no mapped info yet (null),
                // there is nothing to show.
                if (isSupported(info, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector,
                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    private static boolean isSupported(MappedTrackInfo info, int renderer) {
        int type = info.getRendererType(renderer);
        // A renderer with no track groups, or of any type other than video, audio or text, is left
        // out.
        return info.getTrackGroups(renderer).length > 0
                && (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, it has no track selector: close instead of showing.
        if (trackSelector == null) {
            // Turning off showsDialog keeps the fragment from building its dialog, so
            // onCreateDialog, which dereferences trackSelector, is not reached.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Cleared so that, when onCreateDialog runs again, the lists hold only the new dialog's
        // views.
        views.clear();
        renderers.clear();
        for (int i = 0; info != null && i < info.getRendererCount(); i++) {
            if (!isSupported(info, i)) {
                continue;
            }
            TrackSelectionView view = new TrackSelectionView(requireContext());
            // The renderer's current override, if any, preselects its tracks in the view; with
            // none, the view gets an empty list.
            DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, info.getTrackGroups(i));
            view.init(info, i, parameters.getRendererDisabled(i),
                    override == null ? Collections.emptyList() : Collections.singletonList(override), null, null);
            content.addView(view);
            views.add(view);
            renderers.add(i);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(content);
        // The OK lambda captures the info read above, so apply uses that mapping even if the
        // tracks change while the dialog is open.
        return new AlertDialog.Builder(requireContext())
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> apply(info))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void apply(MappedTrackInfo info) {
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        for (int k = 0; k < views.size(); k++) {
            int renderer = renderers.get(k);
            TrackSelectionView view = views.get(k);
            // Each shown renderer loses its old overrides and takes the view's disabled flag
            // before any new override is set, so a view with nothing chosen ends with no override;
            // renderers without a view keep their parameters.
            builder.clearSelectionOverrides(renderer).setRendererDisabled(renderer, view.getIsDisabled());
            List<DefaultTrackSelector.SelectionOverride> overrides = view.getOverrides();
            if (!overrides.isEmpty()) {
                // Only the first override is applied; any further overrides are dropped.
                builder.setSelectionOverride(renderer, info.getTrackGroups(renderer), overrides.get(0));
            }
        }
        // All renderer changes go to the selector in one parameters update.
        trackSelector.setParameters(builder);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards to the caller's listener after the fragment's own dismiss handling; a null
        // listener is allowed.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}

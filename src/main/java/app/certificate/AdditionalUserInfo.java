/*
 * Shows a dialog prepared elsewhere through a platform DialogFragment. newInstance stores the
 * dialog with an optional cancel listener, onCreateDialog hands the dialog to the fragment, and
 * onCancel forwards cancellation to the listener.
 */
package app.certificate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.connection.Preconditions;

/** ErrorDialogFragment for activities without the support library: a platform DialogFragment. */
@SuppressWarnings("deprecation")
public class AdditionalUserInfo extends DialogFragment {

    @Nullable
    private Dialog dialog;
    @Nullable
    private Dialog defaultDialog;
    @Nullable
    private DialogInterface.OnCancelListener cancelListener;

    @NonNull
    public static AdditionalUserInfo newInstance(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener cancelListener) {
        AdditionalUserInfo fragment = new AdditionalUserInfo();
        Dialog checked = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The dialog's own cancel and dismiss listeners are cleared because the fragment installs
        // its own, which reach cancelListener through onCancel.
        checked.setOnCancelListener(null);
        checked.setOnDismissListener(null);
        fragment.dialog = checked;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog != null) {
            return dialog;
        }
        // A fragment recreated by the system has no dialog, since these fields are not saved. It
        // then stops showing as a dialog and returns a placeholder AlertDialog that is built once
        // and reused.
        setShowsDialog(false);
        if (defaultDialog == null) {
            defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
        }
        return defaultDialog;
    }
}

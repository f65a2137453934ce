/*
 * Wraps a caller's Dialog in a support-library DialogFragment for display through a
 * FragmentManager. newInstance clears the dialog's own cancel and dismiss listeners and keeps the
 * cancel callback on the fragment, which onCancel forwards. When no dialog was set, onCreateDialog
 * turns off showsDialog and returns an empty AlertDialog that it builds once.
 */
package app.certificate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.connection.Preconditions;

public class ErrorDialogFragment extends DialogFragment {

   /**
    * Created lazily in onCreateDialog and reused on later calls.
    */
   @Nullable
   public Dialog defaultDialog;
   public Dialog dialog;
   public DialogInterface.OnCancelListener cancelListener;

   @NonNull
   public static ErrorDialogFragment newInstance(@NonNull Dialog dialog,
                                                 @Nullable DialogInterface.OnCancelListener cancelListener) {

      ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
      Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
      // The dialog's own listeners are cleared; cancellation reaches the caller through the
      // fragment's onCancel instead.
      dialog2.setOnCancelListener(null);
      dialog2.setOnDismissListener(null);
      errorDialogFragment.dialog = dialog2;
      // A null listener leaves the field null, and onCancel then does nothing.
      if (cancelListener != null) {
         errorDialogFragment.cancelListener = cancelListener;
      }
      return errorDialogFragment;
   }

   @Override
   public void onCancel(@NonNull DialogInterface dialogInterface) {
      DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
      if (onCancelListener != null) {
         onCancelListener.onCancel(dialogInterface);
      }
   }

   @Override
   @NonNull
   public Dialog onCreateDialog(@Nullable Bundle bundle) {
      Dialog dialog = this.dialog;
      if (dialog == null) {
         // Without a supplied dialog, the fragment stops showing as a dialog but still returns a
         // placeholder, because this method must not return null.
         setShowsDialog(false);
         if (this.defaultDialog == null) {
            // The builder needs a Context, so getContext() is checked before use.
            this.defaultDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getContext())).create();
         }
         dialog = this.defaultDialog;
      }
      return dialog;
   }

   @Override
   public void show(@NonNull FragmentManager fragmentManager, @Nullable String str) {
      super.show(fragmentManager, str);
   }
}

/*
 * Operation handed to watchPackageInstall by ResolutionRunnable; when executed, it cancels the
 * pending resolution on the runnable's lifecycle and then dismisses the dialog if it is still
 * showing.
 */
package api.connection;

import android.app.Dialog;

public final class DialogDismissCallback extends Operation {
    public final Dialog dialog;
    public final ResolutionRunnable runnable;

    public DialogDismissCallback(ResolutionRunnable runnable, Dialog dialog) {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        ResolutionLifecycle.cancelResolutionFor(this.runnable.lifecycle);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}

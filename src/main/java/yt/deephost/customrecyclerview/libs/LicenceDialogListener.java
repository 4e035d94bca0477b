/*
 * onClick dismisses the dialog for any button, without reading which.
 */
package yt.deephost.customrecyclerview.libs;

import android.content.DialogInterface;

/** The licence dialog's OK button: closes the dialog. */
public final class LicenceDialogListener implements DialogInterface.OnClickListener {
    private final LicenceInfo info;

    public LicenceDialogListener(LicenceInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Handles a dialog button click by dismissing the dialog that delivered it.
 */
package yt.deephost.dynamicrecyclerview.libs;

import android.content.DialogInterface;

import yt.deephost.dynamicrecyclerview.libs.licence.LicenceAlert;

/** The licence alert's OK button: closes the alert. */
public class LicenceAlertClickListener implements DialogInterface.OnClickListener {
    private final LicenceAlert alert;

    public LicenceAlertClickListener(LicenceAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts on the DialogInterface that Android passes in, whatever button index `which` holds.
        dialog.dismiss();
    }
}

/*
 * Shows a modal licence notice that names the extension and has one OK button. The button's click
 * goes to a LicenceAlertClickListener, which receives this object and with it the public activity
 * field.
 */
package yt.deephost.dynamicrecyclerview.libs.licence;

import android.app.Activity;
import android.app.AlertDialog;

import yt.deephost.dynamicrecyclerview.libs.LicenceAlertClickListener;

public class LicenceAlert {
    private String extensionName;
    public Activity activity;

    public LicenceAlert(Activity act, String extensionName){
        this.activity = act;
        this.extensionName = extensionName;
    }

    public void showAlert(){
        AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
        alertDialog.setTitle("Extension Licence");
        alertDialog.setMessage("You are using a " + this.extensionName + " extension in your app please use a valid registered email address for the build app.\n\n If you have any issues then you can contact the extension developer.");
        // With cancelable off, neither the back key nor a touch outside closes the dialog; only
        // the button does.
        alertDialog.setCancelable(false);
        // -2 is DialogInterface.BUTTON_NEGATIVE.
        alertDialog.setButton(-2, "OK", new LicenceAlertClickListener(this));
        alertDialog.show();
    }
}

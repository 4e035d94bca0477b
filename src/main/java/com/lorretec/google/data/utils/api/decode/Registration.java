package com.lorretec.google.data.utils.api.decode;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;

/**
 * The licence check: skipped in the companion; otherwise the part before "@" of each registered
 * email, lower-cased with dots as underscores, is looked for in the app's package name, and when
 * none is found a licence alert shows.
 */
public final class Registration {
    private boolean registered;

    public Registration(ComponentContainer container, String extensionName, ArrayList emails) {
        // In the companion no check runs and no alert shows.
        if (container.$form() instanceof ReplForm) {
            return;
        }
        Activity activity = container.$context();
        String packageName = activity.getClass().getPackage().getName();
        for (Object email : emails) {
            String[] parts = email.toString().toLowerCase().split("@");
            // Any one matching email is enough; later emails cannot unset it.
            if (parts.length > 0 && packageName.contains(parts[0].replace(".", "_"))) {
                registered = true;
            }
        }
        if (!registered) {
            AlertDialog alert = new AlertDialog.Builder(activity).create();
            alert.setTitle("Extension Licence");
            alert.setMessage("You are using a " + extensionName + " extension in your app please use a valid registered"
                    + " email address for the build app.\n\n If you have any issues then you can contact the extension developer.");
            // Not cancelable: only the OK button closes it. A failed check shows only this alert.
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, "OK", (dialog, which) -> dialog.dismiss());
            alert.show();
        }
    }
}

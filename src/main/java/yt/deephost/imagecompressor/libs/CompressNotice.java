package yt.deephost.imagecompressor.libs;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The licence check, as in the sibling extensions: the part before "@" of each registered email,
 * lower-cased with dots as underscores, is looked for in the app's package name. No email is
 * registered for this extension, so outside the companion the licence alert always shows.
 */
public final class CompressNotice {
    private final List<String> emails = new ArrayList<>();
    private boolean licensed;

    public CompressNotice(String name, Activity activity, boolean inRepl) {
        if (inRepl) {
            // In the companion no check runs and no alert is shown.
            return;
        }
        // Matches against the Java package of the activity's class, not the application id.
        String packageName = activity.getClass().getPackage().getName();
        for (String email : emails) {
            String[] address = email.toLowerCase().split("@");
            // A substring match, so the name may appear anywhere in the package.
            if (address.length > 0 && packageName.contains(address[0].replace(".", "_"))) {
                licensed = true;
            }
        }
        if (!licensed) {
            AlertDialog alert = new AlertDialog.Builder(activity).create();
            alert.setTitle("Extension Licence");
            alert.setMessage("You are using a " + name + " extension in your app please use a valid registered"
                    + " email address for the build app.\n\n If you have any issues then you can contact the extension developer.");
            // Not cancelable, so only the OK button closes the alert.
            alert.setCancelable(false);
            alert.setButton(AlertDialog.BUTTON_NEGATIVE, "OK", (dialog, which) -> dialog.dismiss());
            alert.show();
        }
    }
}

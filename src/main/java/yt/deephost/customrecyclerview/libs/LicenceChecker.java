/*
 * All work runs in the constructor. It fills a fixed address list, reads the package name of the
 * activity's class, wraps the extension name in a LicenceInfo and, outside the companion, may show
 * a modal alert. Creating an instance is the whole check.
 */
package yt.deephost.customrecyclerview.libs;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class LicenceChecker {
    private String packageName;
    private LicenceInfo info;
    private boolean licensed;
    private List allowedEmails = new ArrayList<>();

    // Shows a licence dialog unless the app package contains one of the registered account names
    public LicenceChecker(String name, Activity activity, boolean isRepl) {
        allowedEmails.add("alphastudio@mail.example");
        allowedEmails.add("alpha@mail.example");
        allowedEmails.add("studio@mail.example");
        allowedEmails.add("betaworks@mail.example");
        allowedEmails.add("beta@mail.example");
        allowedEmails.add("works@mail.example");

        // Throws NullPointerException when the activity class has no Package, before any check or
        // dialog.
        packageName = Objects.requireNonNull(activity.getClass().getPackage()).getName();
        info = new LicenceInfo(activity, name);
        if (!isRepl) {
            Iterator iterator = allowedEmails.iterator();
            while (iterator.hasNext()) {
                String email = (String) iterator.next();
                // Only the lowercased part before @ is used, with dots turned into underscores. It
                // is matched as a substring of the package name, which is not lowercased, so "a.b"
                // matches a package containing "a_b".
                String[] address = email.toLowerCase().split("@");
                if (address.length > 0) {
                    String prefix = address[0].replace(".", "_");
                    if (packageName.contains(prefix)) {
                        licensed = true;
                    }
                }
            }

            if (!licensed) {
                LicenceInfo licence = info;

                AlertDialog builder = new AlertDialog.Builder(licence.activity).create();
                builder.setTitle("Extension Licence");
                builder.setMessage("You are using a " + licence.name + " extension in your" +
                        " app please use a valid registered email address for the build app.\n\n" +
                        " If you have any issues then you can contact the extension developer.");
                // Not cancelable, so only the OK button, handled by LicenceDialogListener,
                // dismisses it.
                builder.setCancelable(false);
                builder.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",
                        new LicenceDialogListener(licence));

                builder.show();
            }
        }
    }
}

/*
 * Decides at construction whether the app is licensed by matching the hosting activity's package
 * name against a fixed list of customer email local parts. When none match it shows the
 * LicenceAlert; passing test=true skips both the check and the alert.
 */
package yt.deephost.dynamicrecyclerview.libs.licence;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Registered {
    private boolean registered;
    private String packageName;
    private List emails;
    private LicenceAlert licenceAlert;

    public Registered(String extensionName, Activity form, boolean test) {
        this.emails = (List) new ArrayList();
        this.emails.add("firstcustomer@mail.example");
        this.emails.add("secondcustomer@mail.example");
        // requireNonNull throws if the activity's class has no Package.
        this.packageName = Objects.requireNonNull(form.getClass().getPackage()).getName();
        this.licenceAlert = new LicenceAlert(form, extensionName);
        if (!test) {
            for (String e : (List<String>) this.emails) {
                String[] mails = e.toLowerCase().split("@");
                if (mails.length > 0) {
                    String mail = mails[0];
                    // Dots become underscores before the substring test, so a local part "a.b"
                    // matches any package name containing "a_b"; a single match is enough to set
                    // registered.
                    if (this.packageName.contains(mail.replace(".", "_"))) {
                        this.registered = true;
                    }
                }
            }
            if (!this.registered) this.licenceAlert.showAlert();
        }
    }
}

// Stand-in for the maker's separate registration component (a licence check that can't be had
// here). It always refuses: whatever the email, it registers nothing and shows a licence alert.
package app.deephost.licence.main;

import android.app.Activity;
import android.app.AlertDialog;

public class Registered {
  private final String componentName;
  private final Activity alertActivity;

  public Registered(int version, String componentName, Activity activity, Activity alertActivity,
      boolean replMode) {
    this.componentName = componentName;
    this.alertActivity = alertActivity;
  }

  /** Checks the email the app was registered with: here no email is ever registered. */
  public void setEmailId(String emailId) {
    new AlertDialog.Builder(alertActivity)
        .setTitle("Licence")
        .setMessage("The " + componentName + " extension is not registered for this app.")
        .setCancelable(false)
        .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
        .show();
  }
}

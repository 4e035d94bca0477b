/*
 * Shows a modal alert, as soon as it is constructed, asking for a registered component to be added
 * to the project. The alert's only button finishes the given activity, so pressing OK ends that
 * screen.
 */
package yt.DeepHost.BannerView.libs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class RegisteredAlert {
  public RegisteredAlert(final Activity activity){
      AlertDialog alertDialog;
      alertDialog = new AlertDialog.Builder(activity).create();
      alertDialog.setTitle("Registered Component");
      alertDialog.setMessage("Please add Registered Component in your Project");
      // Disabling cancel blocks the back button and outside taps, so OK is the only way to dismiss
      // the alert.
      alertDialog.setCancelable(false);
      alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",
              new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      activity.finish();
                  }
              });
      alertDialog.show();
  }
}

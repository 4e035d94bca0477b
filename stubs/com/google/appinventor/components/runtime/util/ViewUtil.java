// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View helpers of the runtime. */
public final class ViewUtil {
  private ViewUtil() {
  }

  public static void setBackgroundImage(View view, Drawable drawable) {
    view.setBackground(drawable);
  }

  public static void setBackgroundDrawable(View view, Drawable drawable) {
    view.setBackground(drawable);
  }
}

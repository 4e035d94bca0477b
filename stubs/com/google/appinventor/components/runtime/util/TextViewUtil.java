// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime.util;

import android.text.Html;
import android.widget.TextView;

/** TextView helpers of the runtime. */
public final class TextViewUtil {
  private TextViewUtil() {
  }

  public static void setText(TextView textView, String text) {
    textView.setText(text);
    textView.requestLayout();
  }

  /** Shows the text as HTML markup. */
  public static void setTextHTML(TextView textView, String text) {
    textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    textView.requestLayout();
  }
}

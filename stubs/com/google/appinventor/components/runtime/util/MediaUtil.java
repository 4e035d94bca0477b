// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import com.google.appinventor.components.runtime.Form;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Media helpers of the runtime. */
public final class MediaUtil {
  private MediaUtil() {
  }

  /** A picture by name: a file path (absolute or file://) or an asset of the app. */
  public static BitmapDrawable getBitmapDrawable(Form form, String mediaPath) throws IOException {
    // Files and assets only; App Inventor's MediaUtil also reads URLs.
    String path = mediaPath.startsWith("file://") ? mediaPath.substring(7) : mediaPath;
    Bitmap bitmap;
    try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : form.getAssets().open(path)) {
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) {
      throw new IOException("Unable to decode " + mediaPath);
    }
    return new BitmapDrawable(form.getResources(), bitmap);
  }
}

package testutil;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Small pictures written at run time (needs Robolectric's native graphics). */
public final class Pictures {
  private Pictures() {
  }

  /** Writes a solid picture of the given size and format to the file. */
  public static File write(File file, int width, int height, int color, Bitmap.CompressFormat format)
      throws IOException {
    // A solid ARGB_8888 fill, so every pixel holds the given colour.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    // Parent folders are created so names under missing subfolders can be written.
    file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(file)) {
      // Quality 90 matters only to lossy formats; PNG ignores it.
      bitmap.compress(format, 90, out);
    }
    return file;
  }

  /**
   * A 40 wide, 30 high blue PNG; the tests check those exact numbers.
   */
  public static File png(File dir, String name) throws IOException {
    return write(new File(dir, name), 40, 30, Color.BLUE, Bitmap.CompressFormat.PNG);
  }
}

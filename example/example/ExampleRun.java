/*
 * Runs ExampleScreen as a Robolectric activity with native graphics on a 360 by 1400 dp screen. It
 * then advances the main looper so the screen's delayed and background work can finish, and writes
 * the laid-out window to a PNG.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Runs ExampleScreen, lets its work finish, and writes a PNG of the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ExampleRun {
  @Test
  public void run() throws Exception {
    // setup() takes the activity through create, start and resume, so the form's $define has
    // already run and its delayed posts are queued.
    ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
    // Twenty rounds give ten seconds of looper time, enough for the 1000 and 1500 ms posts. The
    // real 100 ms sleeps give other threads, such as the HTTP server and executors, time to finish
    // before their results are posted.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      Thread.sleep(100);
    }
    View root = screen.getWindow().getDecorView();
    // The decor view has been laid out by now; a zero width or height would make createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    // Pixels the views leave transparent come out white in the PNG.
    bitmap.eraseColor(Color.WHITE);
    root.draw(new Canvas(bitmap));
    // The relative folder must already exist, or the FileOutputStream below throws.
    File png = new File("target/example.png");
    try (OutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value has no effect here.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("wrote " + png.getPath());
  }
}

/*
 * Exercises ImageCompressor under Robolectric. Each test writes pictures into the form's files
 * folder, sets compressor properties, calls a compress or save method, and then reads the
 * arguments of the event the compressor dispatched, as recorded by the TestForm. Events are
 * cleared before each compress call, so a later assertion never picks up an earlier call's event.
 * Together the tests cover output sizes, the cache folder, save paths, and the licence notice,
 * which a plain form shows and the ReplForm companion does not.
 */
package yt.deephost.imagecompressor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import testutil.Pictures;
import testutil.TestForm;

/**
 * Native graphics mode gives real decoding and JPEG encoding, so the pixel and byte sizes asserted
 * below are real ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
  private TestForm form;
  private ImageCompressor compressor;

  @Before
  public void setUp() {
    // A new form and compressor for each test keep property settings and cached files from
    // carrying over between tests.
    form = TestForm.create();
    compressor = new ImageCompressor(form);
  }

  private String jpeg(String name, int width, int height) throws Exception {
    return Pictures.write(new File(form.getFilesDir(), name), width, height, Color.GREEN,
        Bitmap.CompressFormat.JPEG).getPath();
  }

  /** A picture of random pixels, which JPEG can't shrink much. */
  private String noise(String name, int side) throws Exception {
    // Seed 1 yields the same pixels on every run, so the byte sizes the quality test depends on
    // stay repeatable.
    Random random = new Random(1);
    int[] pixels = new int[side * side];
    for (int i = 0; i < pixels.length; i++) {
      // nextInt gives an RGB value below 0xFFFFFF, and the OR with 0xFF000000 makes every pixel
      // fully opaque.
      pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
    }
    File file = new File(form.getFilesDir(), name);
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the noise reaches the compressor intact.
      Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  private static int longerSide(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Only the bounds are read, so no pixels are allocated; for a file that can't be decoded, both
    // sizes stay -1 and the result is -1.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    return Math.max(options.outWidth, options.outHeight);
  }

  private String single(String path) throws Exception {
    form.events.clear();
    compressor.singleImageCompress(path);
    // Yields null when await gives null, so a missing event turns into a null path.
    Object[] done = form.await("onSingleImageCompress");
    return done == null ? null : (String) done[0];
  }

  @Test
  public void singleImageShrinksIntoTheCacheFolderAndShowsTheNotice() throws Exception {
    String out = single(jpeg("big.jpg", 2000, 1000));
    assertNotNull(form.last("onStartCompress"));
    // With default settings, a 2000×1000 picture comes out with its longer side at 1000.
    assertEquals(1000, longerSide(out));
    assertEquals(compressor.CacheDirPath(), new File(out).getParent());
    AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Extension Licence", org.robolectric.Shadows.shadowOf(notice).getTitle().toString());
  }

  @Test
  public void pixelSettingsDecideTheSize() throws Exception {
    String big = jpeg("big.jpg", 1500, 900);
    compressor.MaxPx(700);
    compressor.EnableMatrixCompress(true);
    // With MaxPx 700 and matrix compression, the 1500×900 picture comes out 700 on its longer
    // side.
    assertEquals(700, longerSide(single(big)));
    compressor.EnableMatrixCompress(false);
    // A minimum of 2000 is above the picture's 1500, so with forcing off the size is left alone.
    compressor.UnCompressMinPx(2000);
    compressor.ForcePxCompress(false);
    assertEquals(1500, longerSide(single(big)));
    compressor.ForcePxCompress(true);
    compressor.EnablePxCompress(false);
    assertEquals(1500, longerSide(single(big)));
  }

  @Test
  public void qualityIsLoweredUntilTheFileFitsMaxSize() throws Exception {
    String picture = noise("noise.png", 200);
    // MaxSize counts in KB, since the check compares against 12 × 1024 bytes.
    compressor.MaxSize(12);
    assertTrue(new File(single(picture)).length() <= 12 * 1024);
    compressor.EnableQualityCompress(false);
    // Without quality lowering, the 200×200 noise stays above the 12 KB limit.
    assertTrue(new File(single(picture)).length() > 12 * 1024);
  }

  @Test
  public void smallPictureIsKeptAsItIsUnlessReserveRawIsOff() throws Exception {
    String small = Pictures.png(form.getFilesDir(), "small.png").getPath();
    String out = single(small);
    assertTrue(out.endsWith(".png"));
    // Byte-for-byte equality shows the kept file is the unchanged input.
    assertArrayEquals(Files.readAllBytes(new File(small).toPath()), Files.readAllBytes(new File(out).toPath()));
    compressor.EnableReserveRaw(false);
    assertTrue(single(small).endsWith(".jpg"));
  }

  @Test
  public void singleErrors() throws Exception {
    File text = new File(form.getFilesDir(), "notes.txt");
    Files.write(text.toPath(), "not a picture".getBytes());
    // An empty path, a directory and a text file must each raise onSingleImageError.
    for (String path : new String[] {"", form.getFilesDir().getPath(), text.getPath()}) {
      form.events.clear();
      compressor.singleImageCompress(path);
      assertNotNull(path, form.await("onSingleImageError"));
    }
  }

  @Test
  public void multipleImagesAndTheirErrors() throws Exception {
    String jpeg = jpeg("a.jpg", 1600, 800);
    String png = Pictures.png(form.getFilesDir(), "b.png").getPath();
    compressor.multipleImageCompress(YailList.makeList(new Object[] {jpeg, png}));
    List<?> done = (List<?>) form.await("onMultipleImageCompress")[0];
    assertEquals(2, done.size());
    compressor.multipleImageCompress(YailList.makeList(new Object[] {jpeg, "/no/such.jpg"}));
    Object[] error = form.await("onMultipleImageError");
    // The error event's first argument is the list of paths that failed, followed by two lists of
    // one entry each.
    assertEquals(Arrays.asList("/no/such.jpg"), error[0]);
    assertEquals(1, ((List<?>) error[1]).size());
    assertEquals(1, ((List<?>) error[2]).size());
  }

  @Test
  public void savesReportTheFilesWritten() throws Exception {
    String out = single(jpeg("c.jpg", 300, 200));
    File target = new File(form.getFilesDir(), "saved/deeper");
    // The folder "saved/deeper" doesn't exist yet, so the save must create it.
    compressor.SaveCompressImage(out, target.getPath(), "mine.jpg");
    File saved = new File(target, "mine.jpg");
    assertArrayEquals(new Object[] {saved.getAbsolutePath()}, form.last("onSaveCompressImage"));
    assertTrue(saved.isFile());
    compressor.SaveMultipleImage(YailList.makeList(new Object[] {out, out}), target.getPath(), "jpg");
    List<?> files = (List<?>) form.last("onSaveMultipleImage")[0];
    assertEquals(2, files.size());
    // Multiple saves are numbered, so the second file ends in "-002" plus the given extension.
    assertTrue(((String) files.get(1)).endsWith("-002.jpg"));
    assertTrue(new File((String) files.get(1)).isFile());
  }

  @Test
  public void clearCacheEmptiesTheCacheFolder() throws Exception {
    single(jpeg("d.jpg", 300, 200));
    // Exactly one entry shows that one compress leaves a single file in the cache.
    assertEquals(1, new File(compressor.CacheDirPath()).list().length);
    compressor.clearCache();
    assertEquals(0, new File(compressor.CacheDirPath()).list().length);
  }

  @Test
  public void fileSizeAndShowImage() throws Exception {
    File file = new File(form.getFilesDir(), "sized.bin");
    Files.write(file.toPath(), new byte[1536]);
    // 1536 bytes is 1.5 × 1024, shown with two decimals; a missing file gives "".
    assertEquals("1.50KB", compressor.GetFileSize(file.getPath()));
    assertEquals("", compressor.GetFileSize("/no/such/file"));
    Image image = new Image(form);
    compressor.ShowImage(image, jpeg("e.jpg", 30, 20));
    // The drawable's width matches the 30-pixel picture.
    assertEquals(30, ((ImageView) image.getView()).getDrawable().getIntrinsicWidth());
  }

  @Test
  public void noNoticeInTheCompanion() throws Exception {
    ReplForm companion = Robolectric.buildActivity(ReplForm.class).setup().get();
    new ImageCompressor(companion).singleImageCompress("");
    // Even a call that fails on an empty path leaves no alert in the companion.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}

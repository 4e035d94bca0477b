package com.talvazo.imageutility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Pictures;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilityTest {
  private TestForm form;
  private ImageUtility images;
  private String url;

  @Before
  public void setUp() throws Exception {
    form = TestForm.create();
    images = new ImageUtility(form);
    // The 40×30 size of this picture is what the width and height assertions below check.
    url = "file://" + Pictures.png(form.getFilesDir(), "blue.png").getPath();
  }

  @After
  public void tearDown() {
    // ImageLoader is a process-wide singleton; destroying it keeps settings made in one test, such
    // as cacheDisk off, from carrying into the next.
    if (ImageLoader.getInstance().isInited()) {
      ImageLoader.getInstance().destroy();
    }
  }

  /**
   * Caches a source and waits for its loadingCompleted event, failing if the event names another
   * source.
   */
  private void cache(String src) throws InterruptedException {
    images.imageCache(src);
    assertArrayEquals(new Object[] {src}, form.await("loadingCompleted"));
  }

  @Test
  public void loadImageAsyncFillsTheImageAndFiresEvents() throws Exception {
    Image image = new Image(form);
    images.scaleType("FIT_XY");
    images.LoadImageAsync(image, url);
    assertArrayEquals(new Object[] {url}, form.await("loadingCompleted"));
    assertArrayEquals(new Object[] {url}, form.last("loadingStarted"));
    Object[] progress = form.last("progressUpdate");
    // In the last progressUpdate event, the second and third arguments are equal.
    assertEquals(progress[2], progress[1]);
    ImageView view = (ImageView) image.getView();
    // A width of 40 is the written picture's width, showing the bitmap itself reached the view.
    assertEquals(40, view.getDrawable().getIntrinsicWidth());
    assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
  }

  @Test
  public void loadArrangementAsyncSetsTheInnerLayoutBackground() throws Exception {
    VerticalArrangement arrangement = new VerticalArrangement(form);
    images.LoadArrangementAsync(arrangement, url);
    form.await("loadingCompleted");
    BitmapDrawable background =
        (BitmapDrawable) ((ViewGroup) arrangement.getView()).getChildAt(0).getBackground();
    assertEquals(30, background.getBitmap().getHeight());
  }

  @Test
  public void missingFileFiresLoadingFailed() throws Exception {
    String missing = "file://" + new File(form.getFilesDir(), "none.png").getPath();
    images.LoadImageAsync(new Image(form), missing);
    assertArrayEquals(new Object[] {missing}, form.await("loadingFailed"));
  }

  @Test
  public void imageScaleAndScaleTypeFallBackToCenterCrop() {
    Image image = new Image(form);
    images.imageScale(image, "CENTER_INSIDE");
    assertEquals(ImageView.ScaleType.CENTER_INSIDE, ((ImageView) image.getView()).getScaleType());
    // An unknown scale name falls back to CENTER_CROP, both on the image and in the stored
    // scaleType property.
    images.imageScale(image, "SIDEWAYS");
    assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) image.getView()).getScaleType());
    images.scaleType("SIDEWAYS");
    assertEquals("CENTER_CROP", images.scaleType());
  }

  @Test
  public void imageCacheStoresOnDiskAndSaveCacheImageCopiesIt() throws Exception {
    cache(url);
    assertTrue(images.ImageExists(url));
    String dir = form.getFilesDir() + "/saved/";
    images.saveCacheImage(url, dir, "copy.png");
    Object[] saved = form.last("saveCacheImage");
    assertEquals(url, saved[0]);
    assertEquals(dir + "copy.png", saved[1]);
    assertEquals(new File(url.substring(7)).length(), new File(dir + "copy.png").length());
    // A directory named taken.png blocks that target, so the save raises no new saveCacheImage
    // event, and the last one still names copy.png.
    new File(dir + "taken.png").mkdirs();
    images.saveCacheImage(url, dir, "taken.png");
    assertEquals(dir + "copy.png", form.last("saveCacheImage")[1]);
    images.imageCacheDelete(url);
    assertFalse(images.ImageExists(url));
  }

  @Test
  public void cacheDiskOffStoresNothing() throws Exception {
    // With disk caching off, a completed cache load leaves nothing that ImageExists can find.
    images.cacheDisk(false);
    cache(url);
    assertFalse(images.ImageExists(url));
  }

  @Test
  public void clearsAfterLoadsEmptyTheCaches() throws Exception {
    images.LoadImageAsync(new Image(form), url);
    form.await("loadingCompleted");
    images.clearCacheDisk();
    images.clearCacheMemory();
    // Both caches end up empty: the memory cache has no keys and the disk copy is gone.
    assertTrue(ImageLoader.getInstance().getMemoryCache().keys().isEmpty());
    assertFalse(images.ImageExists(url));
  }

  @Test
  public void placeholdersFromMissingAssetsAreNull() throws Exception {
    // A missing asset leaves the loading placeholder null, while a readable file URL sets the
    // error placeholder.
    images.onLoading("nothing.png");
    assertNull(images.imageLoading);
    images.onError(url);
    assertNotNull(images.imageError);
  }
}

/*
 * Exercises the BannerView component under Robolectric with native graphics: each test builds a
 * banner inside a VerticalArrangement of a fresh test form, then checks the pager, its pages and
 * the events the form records. The helpers reach into the view tree by child index. The
 * arrangement's first child is the Banner, whose child 0 is the ViewPager and whose child 1 holds
 * the indicator. pager(), and so shown(), first run the main-looper tasks already due, so posted
 * page setup is done before reading. Time is driven by idling the looper for given milliseconds,
 * which makes autoplay steps and the delayed registration alert fire at known points.
 */
package yt.DeepHost.BannerView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.appinventor.components.runtime.VerticalArrangement;
import example.PictureServer;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testutil.Pictures;
import testutil.TestForm;
import yt.DeepHost.BannerView.libs.banner.Banner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerViewTest {
  private TestForm form;
  private VerticalArrangement arrangement;
  private BannerView banner;

  @Before
  public void setUp() {
    form = TestForm.create();
    arrangement = new VerticalArrangement(form);
    arrangement.Height(200);
    banner = new BannerView(form);
  }

  /**
   * Advances the main looper's clock by millis and runs every task falling due in that span;
   * idle(0) runs only what is already due.
   */
  private void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * The chain of casts mirrors the layout arrangement → Banner → ViewPager and throws
   * ClassCastException if the arrangement's first child is anything else.
   */
  private ViewPager pager() {
    idle(0);
    return (ViewPager) ((Banner) ((ViewGroup) arrangement.getView()).getChildAt(0)).getChildAt(0);
  }

  /** The page view the pager shows now. */
  private View shown() {
    // The current page is the child whose left edge equals the pager's scroll offset; ViewPager
    // child order need not follow adapter positions, so getCurrentItem can't index the children
    // directly.
    ViewPager pager = pager();
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
        return pager.getChildAt(i);
      }
    }
    // Reached when no child lines up with the scroll offset, for example before any page has been
    // laid out.
    throw new AssertionError("no page shown");
  }

  /**
   * Depth-first, pre-order collection of view and its descendants of the given type, so index 0 is
   * the first match going down the tree; the tests rely on this order for left before right icon
   * and title before description.
   */
  private static <T extends View> List<T> find(View view, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        found.addAll(find(((ViewGroup) view).getChildAt(i), type));
      }
    }
    return found;
  }

  @Test
  public void createImageShowsPicturesFromFilesAndHttp() throws Exception {
    File dir = form.getFilesDir();
    String blue = Pictures.png(dir, "blue.png").getPath();
    PictureServer server = new PictureServer(dir);
    try {
      banner.AutoPlay(false);
      // Both entries name the same blue.png, once over HTTP and once as a file path, so both
      // loaders are checked against one picture.
      banner.Create_Image(arrangement, Arrays.asList(server.url("blue.png"), blue));
      // Two pictures give four adapter pages because Loop defaults on; with Loop(false) in
      // loopReportsRealPositions two texts give exactly two.
      assertEquals(4, pager().getAdapter().getCount());
      // The banner opens on adapter item 1, the HTTP picture, whose bitmap arrives asynchronously,
      // so the wait ends only once a BitmapDrawable with a bitmap is set.
      ImageView first = find(shown(), ImageView.class).get(0);
      form.until(() -> first.getDrawable() instanceof BitmapDrawable
          && ((BitmapDrawable) first.getDrawable()).getBitmap() != null);
      assertEquals(40, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
      // Item 2 is the second real page, the file path; passing false skips the scroll animation so
      // shown() finds it at once.
      pager().setCurrentItem(2, false);
      assertEquals(30, ((BitmapDrawable) find(shown(), ImageView.class).get(0).getDrawable()).getBitmap().getHeight());
    } finally {
      server.stop();
    }
  }

  @Test
  public void createTextPagesAndAutoPlayAdvance() {
    // Autoplay interval in milliseconds; idling exactly this long below is enough for one step.
    banner.DelayTime(1500);
    banner.Create_Text(arrangement, Arrays.asList("one", "two", "three"));
    // Before any advance the first real page, "one", is shown.
    assertEquals("one", find(shown(), TextView.class).get(0).getText().toString());
    idle(1500);
    // One interval moves the pager from item 1 to item 2, and onPageSelected reports the one-based
    // real position 2 for "two".
    assertArrayEquals(new Object[] {2}, form.last("onPageSelected"));
    assertEquals(2, pager().getCurrentItem());
  }

  @Test
  public void clicksFireWithOneBasedPosition() {
    // Autoplay off keeps the pager on the item the test sets.
    banner.AutoPlay(false);
    banner.Create_Text(arrangement, Arrays.asList("one", "two"));
    // Item 2 holds "two", the second text, so every click below reports position 2.
    pager().setCurrentItem(2, false);
    shown().performClick();
    assertArrayEquals(new Object[] {2}, form.last("onBannerClick"));
    // Each text page carries two ImageViews in tree order: left icon, then right icon.
    List<ImageView> icons = find(shown(), ImageView.class);
    icons.get(0).performClick();
    assertArrayEquals(new Object[] {2}, form.last("onBannerLeftIconClick"));
    icons.get(1).performClick();
    assertArrayEquals(new Object[] {2}, form.last("onBannerRightIconClick"));
  }

  @Test
  public void createTitleBuildsTitledPagesWithIconClicks() throws Exception {
    // One real picture file serves as the icon of both pages.
    String icon = Pictures.png(form.getFilesDir(), "icon.png").getPath();
    // With both side icons hidden, the first ImageView on the page is the one whose click fires
    // onBannerIconClick.
    banner.LeftIconVisible(false);
    banner.RightIconVisible(false);
    banner.Create_Title(arrangement, Arrays.asList("T1", "T2"), Arrays.asList(icon, icon),
        Arrays.asList("D1", "D2"));
    // The title TextView precedes the description in the tree.
    List<TextView> texts = find(shown(), TextView.class);
    assertEquals("T1", texts.get(0).getText().toString());
    assertEquals("D1", texts.get(1).getText().toString());
    find(shown(), ImageView.class).get(0).performClick();
    // The banner opens on the first titled page, so the icon click reports 1.
    assertArrayEquals(new Object[] {1}, form.last("onBannerIconClick"));
  }

  @Test
  public void createTitleWithUnequalListsBuildsNothing() {
    // Descriptions has one entry against two titles and two icons.
    banner.Create_Title(arrangement, Arrays.asList("T1", "T2"), Arrays.asList("", ""),
        Arrays.asList("D1"));
    // With unequal lists no Banner is added; the arrangement's first child is a LinearLayout
    // instead.
    assertTrue(((ViewGroup) arrangement.getView()).getChildAt(0) instanceof android.widget.LinearLayout);
  }

  @Test
  public void loopReportsRealPositions() {
    banner.DelayTime(1000);
    banner.Create_Text(arrangement, Arrays.asList("one", "two", "three"));
    // Item 0 is the leading loop page, a copy of the last text; the event reports its real
    // one-based index 3, not 0.
    pager().setCurrentItem(0, false);
    assertArrayEquals(new Object[] {3}, form.last("onPageSelected"));
    assertEquals("three", find(shown(), TextView.class).get(0).getText().toString());
    // Autoplay moves from item 0 to item 1, which is "one", so the event reports 1.
    idle(1000);
    assertArrayEquals(new Object[] {1}, form.last("onPageSelected"));
    // With Loop off the adapter holds only the real pages, so two texts give two items.
    banner.Loop(false);
    banner.Create_Text(arrangement, Arrays.asList("a", "b"));
    assertEquals(2, pager().getAdapter().getCount());
  }

  @Test
  public void hiddenIndicator() {
    banner.Create_Text(arrangement, Arrays.asList("one", "two"));
    Banner view = (Banner) ((ViewGroup) arrangement.getView()).getChildAt(0);
    // Banner child 1 is the indicator container, with one child per page.
    assertEquals(View.VISIBLE, view.getChildAt(1).getVisibility());
    assertEquals(2, ((ViewGroup) view.getChildAt(1)).getChildCount());
    // The setting takes effect on the next Create_Text, which puts a new Banner in the
    // arrangement, so the view is fetched again.
    banner.IndicatorVisible(false);
    banner.Create_Text(arrangement, Arrays.asList("one", "two"));
    view = (Banner) ((ViewGroup) arrangement.getView()).getChildAt(0);
    assertEquals(View.GONE, view.getChildAt(1).getVisibility());
  }

  @Test
  public void registrationAlertAfterOneSecond() {
    // No banner is created here; the alert follows from constructing the component in setUp and is
    // absent at 900 ms but showing by 1100 ms.
    idle(900);
    assertNull(ShadowDialog.getLatestDialog());
    idle(200);
    assertNotNull(ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}

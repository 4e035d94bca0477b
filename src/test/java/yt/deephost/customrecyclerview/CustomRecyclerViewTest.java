/*
 * Tests CustomRecyclerView, which builds a RecyclerView inside an arrangement on Initialize and
 * shows rows added with addItem once updateChanged or notifyItemRangeChanged is called. setUp
 * fixes ImageHeight at 40 for every test. The recycler helper runs the main looper before each
 * read, since layout and adapter updates are posted there. Rows are then found by the tags Title,
 * Subtitle, Image, Item, LeftIcon, RightIcon and progressBar. Clicks, scrolls and load-more
 * requests are checked through the events the form records.
 */
package yt.deephost.customrecyclerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.appinventor.components.runtime.VerticalArrangement;
import de.hdodenhof.circleimageview.CircleImageView;
import example.PictureServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import testutil.Pictures;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomRecyclerViewTest {
  private TestForm form;
  private VerticalArrangement arrangement;
  private CustomRecyclerView list;

  @Before
  public void setUp() {
    form = TestForm.create();
    arrangement = new VerticalArrangement(form);
    list = new CustomRecyclerView(form);
    list.ImageHeight(40);
    list.LoadMax(0); // no loading row unless a test asks for paging
  }

  /**
   * Settling the looper first makes the child count reflect every update posted so far.
   */
  private RecyclerView recycler() {
    shadowOf(Looper.getMainLooper()).idle();
    return (RecyclerView) list.RecyclerView().getView();
  }

  private void fill(String... titles) {
    list.Initialize(arrangement);
    for (String title : titles) {
      // The first argument is the left-icon source (see imagesLoadOverHttp), then title and
      // subtitle.
      list.addItem("", title, "sub " + title, "", "");
    }
    list.updateChanged();
  }

  private String title(int row) {
    // row is a child index of the laid-out recycler, equal to the item position only while every
    // row is on screen.
    return ((TextView) recycler().getChildAt(row).findViewWithTag("Title")).getText().toString();
  }

  @Test
  public void initializeBuildsRowsFromTheSettings() {
    // Both settings precede fill, so rows are built with a red title and no Subtitle view at all.
    list.TitleColor(Color.RED);
    list.SubtitleVisible(false);
    fill("a", "b", "c");
    assertEquals(3, recycler().getChildCount());
    View row = recycler().getChildAt(1);
    assertEquals("b", title(1));
    assertEquals(Color.RED, ((TextView) row.findViewWithTag("Title")).getCurrentTextColor());
    // A hidden subtitle is absent from the row, not just invisible, since findViewWithTag also
    // finds invisible views.
    assertNull(row.findViewWithTag("Subtitle"));
    assertNotNull(row.findViewWithTag("Image"));
    assertTrue(recycler().getParent() == arrangement.getView());
  }

  @Test
  public void addedRowsShowAfterUpdateChanged() {
    list.Initialize(arrangement);
    assertEquals(0, recycler().getChildCount());
    list.addItem("", "a", "", "", "");
    list.addItem("", "b", "", "", "");
    // addItem alone leaves the view unchanged; the rows appear after updateChanged.
    assertEquals(0, recycler().getChildCount());
    list.updateChanged();
    assertEquals(2, recycler().getChildCount());
    list.addItem("", "c", "", "", "");
    // After notifyItemRangeChanged the added "c" appears at child 2 without a full updateChanged.
    list.notifyItemRangeChanged(3);
    assertEquals("c", title(2));
  }

  @Test
  public void updateRemoveAndClearIgnoreOutOfRangeIndices() {
    fill("a", "b", "c");
    // updateItem is one-based: index 2 rewrites "b", which sits at child 1.
    list.updateItem(2, "", "B", "", "", "");
    assertEquals("B", title(1));
    // removeItem is one-based too: 1 drops "a", so "B" moves to child 0.
    list.removeItem(1);
    assertEquals(2, recycler().getChildCount());
    assertEquals("B", title(0));
    // Indices 0 and 3 fall outside the two remaining items and are ignored, as are updateItem(3)
    // and ScrollToPosition(3); the count stays 2.
    list.removeItem(0);
    list.removeItem(3);
    list.updateItem(3, "", "x", "", "", "");
    list.ScrollToPosition(0);
    list.ScrollToPosition(3);
    assertEquals(2, recycler().getChildCount());
    assertEquals(0, list.findFirstVisibleItemPosition());
    list.clearItems();
    assertEquals(0, recycler().getChildCount());
  }

  @Test
  public void clicksFireWithOneBasedPositions() {
    fill("a", "b");
    View row = recycler().getChildAt(1);
    row.findViewWithTag("Item").performClick();
    assertArrayEquals(new Object[] {2}, form.last("onItemClick"));
    row.findViewWithTag("LeftIcon").performClick();
    assertArrayEquals(new Object[] {2}, form.last("onLeftIconClick"));
    recycler().getChildAt(0).findViewWithTag("RightIcon").performClick();
    assertArrayEquals(new Object[] {1}, form.last("onRightIconClick"));
  }

  @Test
  public void reachingTheEndLoadsMoreUpToLoadMax() {
    // With three items the end of the list is visible at once, so loading starts without any
    // scroll.
    list.LoadMore(2);
    list.LoadMax(5);
    fill("a", "b", "c");
    shadowOf(Looper.getMainLooper()).idle();
    // The first layout already reports onScrolled with zero offsets and 3, the item count at that
    // moment.
    assertArrayEquals(new Object[] {0, 0, 3}, form.last("onScrolled"));
    // Both onLoadMore arguments equal the LoadMax of 5, and a fourth row holding the progress bar
    // is appended.
    assertArrayEquals(new Object[] {5, 5}, form.last("onLoadMore"));
    assertEquals(4, recycler().getChildCount());
    assertNotNull(recycler().getChildAt(3).findViewWithTag("progressBar"));
    list.addItem("", "d", "", "", "");
    list.addItem("", "e", "", "", "");
    // Two more items make five, equal to LoadMax, so the loading row is gone and the scroll below
    // fires no onLoadMore.
    list.notifyItemRangeChanged(4);
    assertEquals(5, recycler().getChildCount());
    assertEquals("e", title(4));
    form.events.clear();
    recycler().scrollBy(0, 10);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(form.last("onLoadMore"));
  }

  @Test
  public void licenceAlertShowsOutsideTheCompanion() {
    fill();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // The negative button dismisses the licence alert once the looper runs.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(!dialog.isShowing());
  }

  @Test
  public void gridAndHorizontalLayouts() {
    list.GridView(true);
    // GridItem sets the span count of the GridLayoutManager.
    list.GridItem(3);
    fill("a", "b", "c", "d");
    assertEquals(3, ((GridLayoutManager) recycler().getLayoutManager()).getSpanCount());
    list.GridView(false);
    list.Horizontal(true);
    // ItemSize is in dp: the laid-out row width is 100 times the display density, truncated to
    // int.
    list.ItemSize(100);
    fill("a", "b");
    LinearLayoutManager layout = (LinearLayoutManager) recycler().getLayoutManager();
    assertEquals(RecyclerView.HORIZONTAL, layout.getOrientation());
    float density = form.getResources().getDisplayMetrics().density;
    assertEquals((int) (100 * density), recycler().getChildAt(0).getWidth());
  }

  @Test
  public void circleIconAndHiddenParts() {
    // CircleIcon swaps the left icon for a CircleImageView; the hidden image and right icon are
    // left out of the row entirely.
    list.CircleIcon(true);
    list.ImageVisible(false);
    list.RightIconVisible(false);
    fill("a");
    View row = recycler().getChildAt(0);
    assertTrue(row.findViewWithTag("LeftIcon") instanceof CircleImageView);
    assertNull(row.findViewWithTag("Image"));
    assertNull(row.findViewWithTag("RightIcon"));
  }

  @Test
  public void imagesLoadOverHttp() throws Exception {
    Pictures.png(form.getFilesDir(), "blue.png");
    PictureServer server = new PictureServer(form.getFilesDir());
    try {
      list.Initialize(arrangement);
      list.addItem(server.url("blue.png"), "a", "", server.url("blue.png"), "");
      list.updateChanged();
      // Only the left icon is checked, and any non-null drawable ends the wait.
      assertTrue(form.until(() ->
          ((ImageView) recycler().getChildAt(0).findViewWithTag("LeftIcon")).getDrawable() != null));
    } finally {
      server.stop();
    }
  }
}

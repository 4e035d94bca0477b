/*
 * Tests Custom_ListView, which shows added items as rows of a ListView by default, or in a
 * GridView or horizontal row when those settings are on before Create_List. Each test gets a new
 * form and list, an Image_Height of 40 and a local PictureServer serving blue.png from the files
 * dir, stopped in tearDown. Rows are searched by the tags the component sets on its views (Item,
 * Image, LeftIcon, RightIcon), and clicks are checked through the one-based positions in the
 * recorded events. Tests that change a setting call fill again so the list is rebuilt with it.
 */
package yt.DeepHost.Custom_ListView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.VerticalArrangement;
import example.PictureServer;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Pictures;
import testutil.TestForm;
import yt.DeepHost.Custom_ListView.libs.volley.toolbox.CircleImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Custom_ListViewTest {
  private TestForm form;
  private VerticalArrangement arrangement;
  private Custom_ListView list;
  private PictureServer server;

  @Before
  public void setUp() throws Exception {
    form = TestForm.create();
    arrangement = new VerticalArrangement(form);
    list = new Custom_ListView(form);
    list.Image_Height(40);
    File dir = form.getFilesDir();
    Pictures.png(dir, "blue.png");
    // Started per test and stopped in tearDown, so each test's URLs point at a fresh server.
    server = new PictureServer(dir);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private void fill(String... titles) {
    list.Create_List(arrangement);
    for (String title : titles) {
      // Both picture arguments are empty; as the HTTP test shows, the first feeds the LeftIcon
      // view and the second the Image view.
      list.AddItem("", "", title, "sub " + title);
    }
    list.List_Update();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static TextView titleView(View row) {
    // The title sits in the sibling after the left icon: LeftIcon's parent, its child 1 (the text
    // column), then that column's first TextView.
    ViewGroup texts = (ViewGroup) ((ViewGroup) row.findViewWithTag("LeftIcon").getParent()).getChildAt(1);
    return (TextView) texts.getChildAt(0);
  }

  private static String title(View row) {
    return titleView(row).getText().toString();
  }

  /** Waits until the tagged view of the first row shows a bitmap of that width (rows are rebuilt). */
  private BitmapDrawable awaitBitmap(String tag, int width) throws InterruptedException {
    // A one-slot array lets the lambda hand the drawable out, since captured locals must be
    // effectively final.
    BitmapDrawable[] shown = new BitmapDrawable[1];
    assertTrue("no picture reached the view", form.until(() -> {
      Object drawable = ((ImageView) list.listView.getChildAt(0).findViewWithTag(tag)).getDrawable();
      shown[0] = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
      // A bitmap of any other width keeps the wait going.
      return shown[0] != null && shown[0].getBitmap().getWidth() == width;
    }));
    return shown[0];
  }

  @Test
  public void createListLaysOutItemsInTheArrangement() {
    fill("a", "b", "c");
    assertEquals(3, list.listView.getChildCount());
    assertEquals("a", title(list.listView.getChildAt(0)));
    assertEquals(list.listView, list.ListView().getView());
  }

  @Test
  public void addRemoveAndClearThenUpdate() {
    fill("a", "b", "c");
    // RemoveItem is one-based: 2 removes "b", leaving "a" and "c".
    list.RemoveItem(2);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, list.listView.getChildCount());
    assertEquals("c", title(list.listView.getChildAt(1)));
    // 0, -1 and 9 are all outside 1..2 and are ignored, so the adapter still counts two.
    list.RemoveItem(0);
    list.RemoveItem(-1);
    list.RemoveItem(9);
    assertEquals(2, list.adaptor.getCount());
    list.Clear_List();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, list.listView.getChildCount());
  }

  @Test
  public void clicksFireTheirEventsWithOneBasedIndex() {
    fill("a", "b");
    View row = list.listView.getChildAt(1);
    // Row 1 is the second item, so its clicks report 2; the right-icon click on row 0 reports 1.
    row.findViewWithTag("Item").performClick();
    assertArrayEquals(new Object[] {2}, form.last("OnItemClick"));
    row.findViewWithTag("Image").performClick();
    assertArrayEquals(new Object[] {2}, form.last("OnImageClick"));
    row.findViewWithTag("LeftIcon").performClick();
    assertArrayEquals(new Object[] {2}, form.last("OnLeftIconClick"));
    list.listView.getChildAt(0).findViewWithTag("RightIcon").performClick();
    assertArrayEquals(new Object[] {1}, form.last("OnRightIconClick"));
  }

  @Test
  public void httpImageReachesTheViewAndAFailureShowsOffline() throws Exception {
    // Offline names the asset shown when a picture fails to load.
    list.Offline("offline.png");
    list.Create_List(arrangement);
    // The left-icon URL does not exist on the server, so it falls back to offline.png; the image
    // URL is served.
    list.AddItem(server.url("missing.png"), server.url("blue.png"), "a", "b");
    list.List_Update();
    shadowOf(Looper.getMainLooper()).idle();
    awaitBitmap("Image", 40);
    // The fallback appears as a bitmap 48 wide whose pixel (5,5) has the offline colour checked
    // below.
    BitmapDrawable offline = awaitBitmap("LeftIcon", 48);
    assertEquals(Color.rgb(229, 115, 115), offline.getBitmap().getPixel(5, 5));
  }

  @Test
  public void gridAndHorizontalModes() {
    // GridView is set before fill so Create_List builds the grid.
    list.GridView(true);
    fill("a", "b", "c");
    assertEquals(3, list.gridView.getChildCount());
    assertEquals(list.gridView, list.GridView().getView());
    // Horizontal takes effect on the next fill, which builds the row layout.
    list.Horizontal(true);
    fill("x", "y");
    ViewGroup row = (ViewGroup) list.horizontalListView.getChildAt(0);
    assertEquals(2, row.getChildCount());
    row.getChildAt(1).performClick();
    assertArrayEquals(new Object[] {2}, form.last("OnItemClick"));
    // Clicking the Item-tagged view inside a horizontal item adds no event: the count stays at the
    // one item click above.
    row.getChildAt(1).findViewWithTag("Item").performClick();
    assertEquals(1, form.events.size());
  }

  @Test
  public void scrollableListGrowsToItsContent() {
    list.Scrollable(true);
    fill("a", "b", "c");
    // Scrollable gives the list an explicit positive height rather than WRAP_CONTENT or
    // MATCH_PARENT, which are negative constants.
    assertTrue(list.listView.getLayoutParams().height > 0);
  }

  @Test
  public void scrollableGridEmptiesWithoutThrowing() {
    list.GridView(true);
    list.Scrollable(true);
    fill("a");
    // Index 1 is the only item, so this empties a scrollable grid before it is refilled and
    // cleared.
    list.RemoveItem(1);
    fill("a", "b");
    list.Clear_List();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, list.gridView.getChildCount());
  }

  @Test
  public void circleIconAndHtmlText() {
    // Circle_Icon is on by default, since the left icon below is a CircleImageView without setting
    // it.
    list.HtmlText(true);
    list.Create_List(arrangement);
    list.AddItem("", "", "<b>bold</b>", "x");
    list.List_Update();
    shadowOf(Looper.getMainLooper()).idle();
    View row = list.listView.getChildAt(0);
    assertTrue(row.findViewWithTag("LeftIcon") instanceof CircleImageView);
    TextView titleView = titleView(row);
    assertEquals("bold", titleView.getText().toString());
    assertTrue(titleView.getText() instanceof Spanned);
    list.Circle_Icon(false);
    list.HtmlText(false);
    // With both settings off, the markup stays literal and the left icon is no longer a
    // CircleImageView.
    fill("<b>plain</b>");
    row = list.listView.getChildAt(0);
    assertNotEquals(CircleImageView.class, row.findViewWithTag("LeftIcon").getClass());
    assertEquals("<b>plain</b>", title(row));
  }
}

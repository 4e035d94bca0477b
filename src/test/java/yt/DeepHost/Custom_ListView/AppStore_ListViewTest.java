/*
 * Tests AppStore_ListView, whose items are added with AddItem and shown after List_Update, in a
 * GridView by default or in a horizontal row when Horizontal is set first. The fill helper builds
 * the list in the arrangement, adds one item per title with an empty icon URL, publishes them and
 * runs the main looper so the adapter's views exist. Item clicks reach the form as events carrying
 * one-based positions. An HTTP test checks that icons load through NetworkImageView and that a
 * failed load ends on the offline picture.
 */
package yt.DeepHost.Custom_ListView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.volley.toolbox.NetworkImageView;
import com.google.appinventor.components.runtime.VerticalArrangement;
import example.PictureServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testutil.Pictures;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStore_ListViewTest {
  private TestForm form;
  private VerticalArrangement arrangement;
  private AppStore_ListView list;

  @Before
  public void setUp() {
    form = TestForm.create();
    arrangement = new VerticalArrangement(form);
    list = new AppStore_ListView(form);
  }

  private void fill(String... titles) {
    list.Create_List(arrangement);
    for (String title : titles) {
      list.AddItem("", title, "by " + title, "free");
    }
    list.List_Update();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Walks item → child 0 → child 0 → child 1 to reach the text column, whose first TextView is the
   * title; the path mirrors the item layout and breaks if that layout changes.
   */
  private static String title(View item) {
    ViewGroup texts = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) item).getChildAt(0)).getChildAt(0)).getChildAt(1);
    return ((TextView) texts.getChildAt(0)).getText().toString();
  }

  @Test
  public void gridFillsUpdatesAndClicks() {
    fill("a", "b", "c", "d");
    GridView grid = (GridView) list.GridView().getView();
    assertEquals(4, grid.getChildCount());
    // Removing and then clearing discards all four items, so after adding "e" and updating, the
    // grid has exactly one child.
    list.RemoveItem(0);
    list.RemoveItem(1);
    list.Clear_List();
    list.AddItem("", "e", "", "");
    list.List_Update();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, grid.getChildCount());
    assertEquals("e", title(grid.getChildAt(0)));
    // Grid position 0 reaches the form as 1.
    grid.performItemClick(grid.getChildAt(0), 0, 0);
    assertArrayEquals(new Object[] {1}, form.last("OnItemClick"));
  }

  @Test
  public void scrollableListEmptiesWithoutThrowing() {
    // Scrollable is set before fill so Create_List builds the scrollable variant; clearing it must
    // leave the grid empty without an exception.
    list.Scrollable(true);
    fill("a", "b", "c");
    list.Clear_List();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, list.gridView.getChildCount());
  }

  @Test
  public void horizontalListClicksWithOneBasedIndex() {
    list.Horizontal(true);
    fill("a", "b", "c");
    // The horizontal list's first child is a row holding one view per item, in order.
    ViewGroup row = (ViewGroup) list.horizontalListView.getChildAt(0);
    assertEquals(3, row.getChildCount());
    assertEquals("c", title(row.getChildAt(2)));
    row.getChildAt(2).performClick();
    assertArrayEquals(new Object[] {3}, form.last("OnItemClick"));
    // RemoveItem takes a one-based index: 2 drops "b", and "c" moves to slot 1 of the same row
    // with no List_Update call.
    list.RemoveItem(2);
    assertEquals("c", title(row.getChildAt(1)));
  }

  @Test
  public void iconsLoadOverHttpAndFailuresShowTheOfflineAsset() throws Exception {
    Pictures.png(form.getFilesDir(), "blue.png");
    PictureServer server = new PictureServer(form.getFilesDir());
    try {
      list.Create_List(arrangement);
      list.AddItem(server.url("blue.png"), "a", "", "");
      list.AddItem(server.url("none.png"), "b", "", "");
      list.List_Update();
      GridView grid = list.gridView;
      // icon 0 turns blue; icon 1 shows the grey loading asset, then the red offline one
      int offline = Color.rgb(229, 115, 115);
      // Holds the last pixel read from each icon across polls, so the wait ends only once icon 0
      // reads blue and icon 1 the offline colour together.
      int[] colors = new int[2];
      form.until(() -> {
        for (int j = 0; j < grid.getChildCount(); j++) {
          // Item → 0 → 0 → 0 is the icon's place in the item layout.
          ImageView icon = (ImageView) ((ViewGroup) ((ViewGroup) ((ViewGroup) grid.getChildAt(j)).getChildAt(0)).getChildAt(0)).getChildAt(0);
          assertTrue(icon instanceof NetworkImageView);
          if (icon.getDrawable() instanceof BitmapDrawable) {
            colors[j] = ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1);
          }
        }
        return colors[0] == Color.BLUE && colors[1] == offline;
      });
      assertArrayEquals(new int[] {Color.BLUE, offline}, colors);
    } finally {
      server.stop();
    }
  }
}

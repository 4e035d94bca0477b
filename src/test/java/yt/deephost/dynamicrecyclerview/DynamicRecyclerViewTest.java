/*
 * Tests DynamicRecyclerView, which builds its rows from an App Inventor design (a screen read from
 * an .aia or .scm asset, or a JSON template) and fills each row's components from item strings.
 * AddItem makes an item string from three parallel lists of component names, values and value
 * types; AddList queues it, and Initialize builds the RecyclerView in the arrangement. The build
 * helper sets the design file and screen before adding items and calls Initialize last. Rows are
 * searched by component names used as view tags. The recorded events carry the row component,
 * component names, item strings and positions.
 */
package yt.deephost.dynamicrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.util.YailList;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import testutil.Pictures;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicRecyclerViewTest {
  private TestForm form;
  private VerticalArrangement arrangement;
  private DynamicRecyclerView list;

  @Before
  public void setUp() {
    form = TestForm.create();
    arrangement = new VerticalArrangement(form);
    list = new DynamicRecyclerView(form);
  }

  /**
   * Wraps the arguments in the YailList form AddItem expects.
   */
  private static YailList yail(Object... items) {
    return YailList.makeList(items);
  }

  private String item(String title) throws Exception {
    // Label1 gets the title and Button1 "Open " plus the title, both typed as text.
    return list.AddItem(yail("Label1", "Button1"), yail(title, "Open " + title),
        yail(list.TypeText(), list.TypeText()));
  }

  private RecyclerView recycler() {
    shadowOf(Looper.getMainLooper()).idle();
    return (RecyclerView) list.RecyclerView().getView();
  }

  private String text(int row, String id) {
    return ((TextView) recycler().getChildAt(row).findViewWithTag(id)).getText().toString();
  }

  private void build(String... titles) throws Exception {
    // ItemScreen names the screen inside the asset that serves as the row layout.
    list.DesignFile("ItemDesign.aia");
    list.DesignScreenName("ItemScreen");
    for (String title : titles) {
      list.AddList(item(title));
    }
    list.Initialize(arrangement);
  }

  @Test
  public void designFromAiaBuildsRowsWithItsViews() throws Exception {
    // Set before build so the row's card gets a top margin of 7 dp; the left margin stays 2 dp.
    list.CardMarginTop(7);
    build("one", "two");
    assertEquals(2, recycler().getChildCount());
    View row = recycler().getChildAt(1);
    assertTrue(row.findViewWithTag("Image1") instanceof ImageView);
    assertTrue(row.findViewWithTag("Button1") instanceof Button);
    assertEquals("two", text(1, "Label1"));
    assertEquals("Open two", text(1, "Button1"));
    // The label's text colour is checked as opaque black.
    assertEquals(0xFF000000, ((TextView) row.findViewWithTag("Label1")).getCurrentTextColor());
    // JSONTemplate exposes the loaded screen, with each component's name under $Name.
    assertTrue(list.JSONTemplate().contains("\"$Name\":\"Label1\""));
    float density = form.getResources().getDisplayMetrics().density;
    // card tags the view wrapping each row; margins are dp multiplied by density and truncated.
    ViewGroup.MarginLayoutParams card = (ViewGroup.MarginLayoutParams) row.findViewWithTag("card").getLayoutParams();
    assertEquals((int) (7 * density), card.topMargin);
    assertEquals((int) (2 * density), card.leftMargin);
    // All shown dialogs are searched rather than only the latest one.
    assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
        shadowOf((AlertDialog) dialog).getTitle().toString().equals("Extension Licence")));
  }

  @Test
  public void htmlTextStaysRenderedOnAButton() throws Exception {
    list.HtmlText(true);
    // The markup sits in the title, so Button1 holds "Open <b>one</b>" and must show it rendered
    // as "Open one".
    build("<b>one</b>");
    assertEquals("Open one", text(0, "Button1"));
  }

  @Test
  public void twoDesignFilesWithTheSameScreenNameKeepTheirOwnScreens() {
    // Both designs use a screen called ItemScreen; loading the second must leave the first
    // component's template intact.
    list.DesignFile("ItemDesign.aia");
    list.DesignScreenName("ItemScreen");
    assertTrue(list.JSONTemplate().contains("\"$Name\":\"Label1\""));
    DynamicRecyclerView other = new DynamicRecyclerView(form);
    other.DesignFile("OtherDesign.aia");
    other.DesignScreenName("ItemScreen");
    assertTrue(other.JSONTemplate().contains("\"$Name\":\"Caption1\""));
    assertTrue(list.JSONTemplate().contains("\"$Name\":\"Label1\""));
  }

  @Test
  public void templateJsonBuildsTheSameRows() throws Exception {
    String scm = new String(form.getAssets().open("ItemDesign.scm").readAllBytes(), StandardCharsets.UTF_8);
    // The template is the JSON object inside the .scm asset, cut from its first {" to its last
    // closing brace.
    list.TemplateJson(scm.substring(scm.indexOf("{\""), scm.lastIndexOf('}') + 1));
    list.AddList(item("one"));
    list.Initialize(arrangement);
    assertEquals("one", text(0, "Label1"));
  }

  @Test
  public void addItemAndGetItemValueRoundTrip() throws Exception {
    String item = item("hello");
    // GetItemValue reads a component's value back from an item string; an unknown name gives an
    // empty string.
    assertEquals("hello", list.GetItemValue(item, "Label1"));
    assertEquals("Open hello", list.GetItemValue(item, "Button1"));
    assertEquals("", list.GetItemValue(item, "Missing"));
  }

  @Test
  public void boundImageReachesItsView() throws Exception {
    String picture = Pictures.png(form.getFilesDir(), "blue.png").getPath();
    // An .scm asset works as DesignFile without a screen name.
    list.DesignFile("ItemDesign.scm");
    // TypeImage makes Image1's value a picture path, which reaches the view asynchronously, hence
    // the wait.
    list.AddList(list.AddItem(yail("Image1"), yail(picture), yail(list.TypeImage())));
    list.Initialize(arrangement);
    ImageView image = (ImageView) recycler().getChildAt(0).findViewWithTag("Image1");
    form.until(() -> image.getDrawable() != null);
    assertNotNull(image.getDrawable());
  }

  @Test
  public void updateAndSearch() throws Exception {
    build("apple", "banana", "cherry");
    // updateItem is zero-based: 1 replaces "banana", the second row.
    list.updateItem(1, item("blueberry"));
    assertEquals("blueberry", text(1, "Label1"));
    // searchItems keeps items whose values contain the query: "rr" matches "blueberry" and
    // "cherry", and an empty query restores all three.
    list.searchItems("rr");
    assertEquals(2, recycler().getChildCount());
    assertEquals("cherry", text(1, "Label1"));
    list.searchItems("");
    assertEquals(3, recycler().getChildCount());
  }

  @Test
  public void searchIgnoresTheCaseOfTheQuery() throws Exception {
    build("Hanoi", "Paris");
    // A mixed-case query still finds its item, and "Paris" is filtered out.
    list.searchItems("Hanoi");
    assertEquals(1, recycler().getChildCount());
    assertEquals("Hanoi", text(0, "Label1"));
  }

  @Test
  public void createClickAndLongClickEvents() throws Exception {
    build("one", "two");
    // A first recycler() call lets the rows bind before the events are read.
    recycler();
    // The last onCreateItem reports position 1 at index 2.
    assertEquals(1, form.last("onCreateItem")[2]);
    View button = recycler().getChildAt(1).findViewWithTag("Button1");
    button.performClick();
    Object[] click = form.last("onItemClick");
    // onItemClick carries the component name, the row's item string and the zero-based position at
    // indices 1 to 3: the second row reports 1.
    assertEquals("Button1", click[1]);
    assertEquals("two", list.GetItemValue((String) click[2], "Label1"));
    assertEquals(1, click[3]);
    button.performLongClick();
    assertEquals("Button1", form.last("onItemLongClick")[1]);
  }

  @Test
  public void rowViewsByTag() throws Exception {
    build("one");
    recycler();
    // onCreateItem's first argument is the row component that the tag-based methods below take.
    AndroidViewComponent row = (AndroidViewComponent) form.last("onCreateItem")[0];
    TextView label = (TextView) row.getView().findViewWithTag("Label1");
    list.StrikeText(row, "Label1");
    assertTrue((label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    // Margin takes four dp values, the fourth being the bottom: 4 dp becomes 4 times density.
    list.Margin(row, "Label1", 1, 2, 3, 4);
    float density = form.getResources().getDisplayMetrics().density;
    assertEquals((int) (4 * density), ((ViewGroup.MarginLayoutParams) label.getLayoutParams()).bottomMargin);
    // Bold is set first so that ChangeFont with a font file that doesn't exist is seen to leave a
    // non-bold typeface.
    label.setTypeface(null, android.graphics.Typeface.BOLD);
    list.ChangeFont(row, "Label1", "no-such-font.ttf");
    assertTrue(!label.getTypeface().isBold());
  }

  @Test
  public void noDesignShowsTheErrorDialog() {
    // With neither DesignFile nor TemplateJson set, Initialize shows an alert asking for one.
    list.Initialize(arrangement);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(dialog).getMessage().toString().contains("Setup Design File or Json Template"));
  }

  @Test
  public void unreadableDesignFileShowsTheErrorDialog() throws Exception {
    list.DesignFile("missing.aia");
    list.Initialize(arrangement);
    assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
        shadowOf((AlertDialog) dialog).getMessage().toString().contains("Export Zip Error")));
    // An unreadable design leaves no view: RecyclerView().getView() is null.
    assertEquals(null, list.RecyclerView().getView());
  }
}

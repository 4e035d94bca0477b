/*
 * Robolectric tests for FlexibleDividerDecoration through its horizontal subclass, checking how
 * Builder providers shape item offsets and drawn dividers. Each test lays out a RecyclerView of
 * text items on a TestForm and idles the main looper so children exist. It then reads every
 * child's bottom offset and records what onDraw paints through a Canvas subclass. The defaults are
 * a red colour provider and size 3, and tests override single providers before building the list.
 */
package com.zalridex.listview.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalridex.listview.repack.DefaultSizeProvider;
import example.HorizontalDividerDecoration;
import example.TextAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testutil.TestForm;

@RunWith(RobolectricTestRunner.class)
public class FlexibleDividerDecorationTest {
  private TestForm form;
  private FlexibleDividerDecoration.Builder builder;

  /** Records the stroke width of each line drawn. */
  private static class Lines extends Canvas {
    final List<Float> widths = new ArrayList<>();

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
      // Only the paint's stroke width is kept, which is how the divider size shows up when drawing
      // with a colour or paint provider.
      widths.add(paint.getStrokeWidth());
    }
  }

  @Before
  public void setUp() {
    form = TestForm.create();
    // Tests change this builder's fields before calling list(), which builds the decoration from
    // it.
    builder = new FlexibleDividerDecoration.Builder(form);
    builder.colorProvider = (position, parent) -> Color.RED;
    builder.sizeProvider = (position, parent) -> 3;
  }

  private RecyclerView list(RecyclerView.LayoutManager layout, int items) {
    RecyclerView recycler = new RecyclerView(form);
    recycler.setLayoutManager(layout);
    recycler.setAdapter(new TextAdapter(Collections.nCopies(items, "item")));
    recycler.addItemDecoration(new HorizontalDividerDecoration(builder));
    form.setContentView(recycler);
    // Runs pending layout so the RecyclerView has child views before offsets and drawing are read.
    shadowOf(Looper.getMainLooper()).idle();
    return recycler;
  }

  private static List<Integer> offsets(RecyclerView recycler) {
    List<Integer> bottoms = new ArrayList<>();
    for (int i = 0; i < recycler.getChildCount(); i++) {
      Rect rect = new Rect();
      // Offsets come from decoration 0, the one list() added, for each laid-out child.
      recycler.getItemDecorationAt(0).getItemOffsets(rect, recycler.getChildAt(i), recycler,
          new RecyclerView.State());
      bottoms.add(rect.bottom);
    }
    return bottoms;
  }

  private static List<Float> draw(RecyclerView recycler) {
    Lines lines = new Lines();
    recycler.getItemDecorationAt(0).onDraw(lines, recycler, new RecyclerView.State());
    return lines.widths;
  }

  @Test
  public void dividerBetweenItemsButNotAfterTheLast() {
    RecyclerView recycler = list(new LinearLayoutManager(form), 3);
    // Three items: dividers of size 3 follow the first two and none follows the last, so two lines
    // are drawn.
    assertEquals(Arrays.asList(3, 3, 0), offsets(recycler));
    assertEquals(Arrays.asList(3f, 3f), draw(recycler));
  }

  @Test
  public void showLastDividerAddsTheLastOne() {
    builder.showLastDivider = true;
    RecyclerView recycler = list(new LinearLayoutManager(form), 3);
    assertEquals(Arrays.asList(3, 3, 3), offsets(recycler));
    assertEquals(3, draw(recycler).size());
  }

  @Test
  public void visibilityProviderHidesItsDividers() {
    builder.visibilityProvider = (position, parent) -> position == 0;
    RecyclerView recycler = list(new LinearLayoutManager(form), 3);
    // Returning true for position 0 hides its divider, leaving only item 1's.
    assertEquals(Arrays.asList(0, 3, 0), offsets(recycler));
    assertEquals(1, draw(recycler).size());
  }

  @Test
  public void colorWithoutSizeProviderUsesTheDefaultSize() {
    builder.sizeProvider = null;
    RecyclerView recycler = list(new LinearLayoutManager(form), 2);
    // Two items give one divider, drawn at DefaultSizeProvider.DEFAULT_SIZE because no size
    // provider is set.
    assertEquals(Collections.singletonList((float) DefaultSizeProvider.DEFAULT_SIZE), draw(recycler));
  }

  @Test
  public void paintProviderWinsOverColor() {
    Paint paint = new Paint();
    paint.setStrokeWidth(6);
    // The paint's width of 6 is drawn, not the size provider's 3, even though the colour provider
    // is still set.
    builder.paintProvider = (position, parent) -> paint;
    RecyclerView recycler = list(new LinearLayoutManager(form), 3);
    assertEquals(Arrays.asList(6f, 6f), draw(recycler));
  }

  @Test
  public void drawableDividersDrawTheProvidersDrawable() {
    int[] draws = {0};
    builder.colorProvider = null;
    // The drawable counts draw calls instead of painting: four items give three dividers, so three
    // draws.
    builder.drawableProvider = (position, parent) -> new ColorDrawable(Color.BLUE) {
      @Override
      public void draw(Canvas canvas) {
        draws[0]++;
      }
    };
    RecyclerView recycler = list(new LinearLayoutManager(form), 4);
    draw(recycler);
    assertEquals(3, draws[0]);
  }

  @Test
  public void gridDrawsOneDividerPerRowAndSkipsTheLastRow() {
    // Seven items in three columns make rows of 3, 3 and 1. Only the last row's item gets offset
    // 0, and one line is drawn for each of the first two rows.
    RecyclerView recycler = list(new GridLayoutManager(form, 3), 7);
    assertEquals(Arrays.asList(3, 3, 3, 3, 3, 3, 0), offsets(recycler));
    assertEquals(2, draw(recycler).size());
  }
}

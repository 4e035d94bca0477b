package example;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.zalridex.listview.util.FlexibleDividerDecoration;

/** A caller's divider: a horizontal line under each item of a vertical list. */
public class HorizontalDividerDecoration extends FlexibleDividerDecoration {
  public HorizontalDividerDecoration(FlexibleDividerDecoration.Builder builder) {
    super(builder);
  }

  /**
   * The first provider set wins: size, then paint stroke width, then drawable height. The drawable
   * provider must be set when the other two are null.
   */
  private int size(int position, RecyclerView parent) {
    if (sizeProvider != null) {
      return sizeProvider.dividerSize(position, parent);
    }
    if (paintProvider != null) {
      return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
    }
    return drawableProvider.drawableProvider(position, parent).getIntrinsicHeight();
  }

  @Override
  protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
    int size = size(position, parent);
    // Inside, the divider covers the row's last pixels; outside, it sits below. Child bottom 100
    // and size 4 give 96–100 or 100–104.
    int top = drawsInside ? child.getBottom() - size : child.getBottom();
    Rect bounds = new Rect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
    if (dividerType != FlexibleDividerDecoration.DividerType.DRAWABLE) {
      // PAINT and COLOR draw a line from corner to corner: keep it to the strip's middle.
      bounds.top = bounds.bottom = top + size / 2;
    }
    return bounds;
  }

  @Override
  protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
    // Space is reserved below a row only when the divider is drawn outside it.
    outRect.set(0, 0, 0, drawsInside ? 0 : size(position, parent));
  }
}

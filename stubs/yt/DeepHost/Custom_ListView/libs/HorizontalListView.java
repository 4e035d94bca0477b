// Stand-in for the outside HorizontalListView widget (a horizontally scrolling list view that no
// registry serves): only the members the list extensions call. It lays out every view of its
// adapter in one scrolling row and rebuilds the row when the adapter's data changes.
package yt.DeepHost.Custom_ListView.libs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends HorizontalScrollView {
  private final LinearLayout row;
  private ListAdapter adapter;
  private AdapterView.OnItemClickListener onItemClickListener;
  private int dividerWidth;
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      fill();
    }

    @Override
    public void onInvalidated() {
      fill();
    }
  };

  public HorizontalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    addView(row);
  }

  public void setAdapter(ListAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(observer);
    }
    this.adapter = adapter;
    adapter.registerDataSetObserver(observer);
    fill();
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  /** Scrolls so that the item at that position starts the visible row. */
  public void setSelection(int position) {
    if (position >= 0 && position < row.getChildCount()) {
      View child = row.getChildAt(position);
      post(() -> scrollTo(child.getLeft(), 0));
    }
  }

  public void setDividerWidth(int width) {
    dividerWidth = width;
    fill();
  }

  public void setDivider(Drawable divider) {
    row.setDividerDrawable(divider);
    row.setShowDividers(divider == null ? LinearLayout.SHOW_DIVIDER_NONE : LinearLayout.SHOW_DIVIDER_MIDDLE);
  }

  private void fill() {
    row.removeAllViews();
    if (adapter == null) {
      return;
    }
    for (int i = 0; i < adapter.getCount(); i++) {
      final int position = i;
      View child = adapter.getView(i, null, row);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.leftMargin = i == 0 ? 0 : dividerWidth;
      row.addView(child, params);
      child.setOnClickListener(v -> {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
        }
      });
    }
  }
}

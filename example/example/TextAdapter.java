/*
 * Adapts a fixed list of strings to a RecyclerView, with one padded TextView per row.
 */
package example;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/** A caller's adapter: one TextView per item. */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<String> items;

  public TextAdapter(List<String> items) {
    this.items = items;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView view = new TextView(parent.getContext());
    // These padding values are in pixels, not dp.
    view.setPadding(16, 12, 16, 12);
    // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed.
    return new RecyclerView.ViewHolder(view) {};
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(items.get(position));
  }

  @Override
  public int getItemCount() {
    // The count is read from the list each time it is asked for.
    return items.size();
  }
}

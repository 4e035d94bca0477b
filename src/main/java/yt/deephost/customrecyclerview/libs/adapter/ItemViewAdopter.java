/*
 * Builds a RecyclerView over the ItemModel list: the constructor picks a linear or grid layout,
 * adds the divider, the row-count observer and the scroll listener, and swaps the arrangement's
 * children for the RecyclerView. onCreateViewHolder builds rows through row(), and
 * onBindViewHolder fills the texts, loads the pictures and wires clicks to the listener from
 * setItemListener. shown, loadingRow and loadRequested carry the load-more exchange between
 * loadMoreAtEnd and notifyItemRangeChanged(int). The caller must call notifyItemRangeChanged(int)
 * after adding rows, or no further load is asked for.
 */
package yt.deephost.customrecyclerview.libs.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import yt.deephost.customrecyclerview.libs.ItemEventListener;
import yt.deephost.customrecyclerview.libs.data.Config;
import yt.deephost.customrecyclerview.libs.data.Tags;
import yt.deephost.customrecyclerview.libs.model.ItemModel;
import yt.deephost.customrecyclerview.libs.tools.design_size;
import yt.deephost.customrecyclerview.libs.viewholder.ItemViewHolder;
import yt.deephost.customrecyclerview.libs.viewholder.LoadingViewHolder;

/**
 * The list's adapter: puts a RecyclerView into the arrangement's view and builds each row from
 * the Config (a card holding the image and a row of left icon, title and subtitle, right icon).
 * Pictures load with Glide: the image from the item's image, the left and right icons from its
 * value1 and value2. Scrolling to the last row, while fewer than LoadMax rows are shown, adds a
 * loading row and asks for more through onLoadMore; notifyItemRangeChanged(position) then drops
 * that row and shows the rows added since. Events report 1-based positions.
 */
public class ItemViewAdopter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any position at or past items.size() has VIEW_LOADING, and such a position exists only while
     * loadingRow is true.
     */
    private static final int VIEW_ITEM = 0, VIEW_LOADING = 1;

    private final Config config;
    /**
     * The caller's list itself is kept, so rows it adds appear once notifyItemRangeChanged(int) is
     * called; each element must be an ItemModel, or the cast in onBindViewHolder fails.
     */
    private final ArrayList items;
    private final RecyclerView recyclerView;
    private final design_size size;
    private ItemEventListener listener;
    /**
     * loadingRow says whether getItemCount counts the progress row; loadRequested stays true from
     * a load-more request until notifyItemRangeChanged(int), blocking repeat requests.
     */
    private boolean loadingRow, loadRequested;
    /** How many rows the RecyclerView has been told of. */
    private int shown;

    public ItemViewAdopter(Config config, ArrayList items, View view) {
        this.config = config;
        this.items = items;
        Context context = config.getContext();
        size = new design_size(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(config.getBackgroundColor());
        int orientation = config.isHorizontal() ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        if (config.isGridView()) {
            final GridLayoutManager grid = new GridLayoutManager(context, config.getGridItem(), orientation, false);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The loading row spans the whole grid line so its spinner sits on a line of
                    // its own; each item takes one of the getGridItem cells.
                    return getItemViewType(position) == VIEW_LOADING ? grid.getSpanCount() : 1;
                }
            });
            recyclerView.setLayoutManager(grid);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
        if (config.isDividerEnable()) {
            GradientDrawable line = new GradientDrawable();
            line.setColor(config.getDividerColor());
            // Both sides get the divider size because DividerItemDecoration reads the drawable's
            // height in vertical lists and its width in horizontal ones.
            line.setSize(size.getPixels(config.getDividerSize()), size.getPixels(config.getDividerSize()));
            DividerItemDecoration divider = new DividerItemDecoration(context, orientation);
            divider.setDrawable(line);
            recyclerView.addItemDecoration(divider);
        }
        // Counts the rows the RecyclerView has been notified of, so notifyItemRangeChanged(int)
        // can tell which items are new; range changes do not alter the count and need no override.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown = getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                shown += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                shown -= itemCount;
            }
        });
        shown = getItemCount();
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (listener != null) {
                    listener.onScrolled(dx, dy, ItemViewAdopter.this.items.size());
                }
                loadMoreAtEnd();
            }
        });
        // The given view must be a ViewGroup or this cast throws; its earlier children are removed
        // so that the list fills it alone.
        ViewGroup parent = (ViewGroup) view;
        parent.removeAllViews();
        parent.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setItemListener(ItemEventListener listener) {
        this.listener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void loadMoreAtEnd() {
        int count = items.size();
        // The cast holds for grids too, since GridLayoutManager extends LinearLayoutManager.
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Asks only when load-more is on, no request is pending, the list is non-empty and below
        // LoadMax, and the last item is on screen: with LoadMax 50, 20 items and last visible
        // position 19 it asks, while with 50 items it never does.
        if (config.isMoreLoading() && !loadRequested && count > 0 && count < config.getLoadMax()
                && layout.findLastVisibleItemPosition() == count - 1) {
            // Set at once so the scroll callbacks that follow, before the post runs or the caller
            // answers, cannot ask again.
            loadRequested = true;
            // Not inside the scroll callback, where the adapter may not be changed.
            recyclerView.post(() -> {
                loadingRow = true;
                // The loading row goes after every row already notified; the observer then raises
                // shown by one.
                notifyItemInserted(shown);
                if (listener != null) {
                    // The second value is the target count capped at LoadMax: with 20 items,
                    // LoadMore 10 and LoadMax 25 it is min(30, 25) = 25. count is the list size at
                    // the time of the check.
                    listener.onLoadMore(config.getLoadMax(), Math.min(count + config.getLoadMore(), config.getLoadMax()));
                }
            });
        }
    }

    /**
     * Shows the list's rows from that 0-based position on: drops the loading row and shows the
     * rows added since the list was last told.
     */
    public void notifyItemRangeChanged(int position) {
        // The loading row must go before the new rows are inserted so their range starts where the
        // items end: with 20 items, a loading row and 10 new items, shown is 21; the removal at 20
        // makes it 20, then rows 20 to 29 are inserted and shown becomes 30.
        if (loadingRow) {
            loadingRow = false;
            notifyItemRemoved(shown - 1);
        }
        // Cleared whether or not rows arrived, so reaching the end again can ask once more.
        loadRequested = false;
        if (items.size() > shown) {
            notifyItemRangeInserted(shown, items.size() - shown);
        }
        // Negative positions count as 0, and positions at or past the list size rebind nothing;
        // otherwise every row from position on is rebound.
        position = Math.max(0, position);
        if (position < items.size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadingRow ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? VIEW_ITEM : VIEW_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        if (viewType == VIEW_LOADING) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setTag("progressBar");
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(config.getProgressColor()));
            row.addView(progressBar);
            return new LoadingViewHolder(row, config);
        }
        return new ItemViewHolder(row(context), config);
    }

    /**
     * Builds the whole row shape from Config and leaves switched-off parts out of the tree;
     * onBindViewHolder skips any part whose getter in the holder returns null.
     */
    private View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        int padding = size.getPixels(config.getItemPadding());
        row.setPadding(padding, padding, padding, padding);
        // In horizontal lists each row is ItemSize wide; in vertical ones it fills the list's
        // width. All sizes here pass through design_size.getPixels.
        row.setLayoutParams(new RecyclerView.LayoutParams(
                config.isHorizontal() ? size.getPixels(config.getItemSize()) : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout item = new LinearLayout(context);
        item.setTag(Tags.Item);
        item.setOrientation(LinearLayout.VERTICAL);
        // No mask is given, so the ripple is bounded by the white content drawable behind the
        // item.
        item.setBackground(new RippleDrawable(ColorStateList.valueOf(config.getRippleColor()), null,
                new ColorDrawable(Color.WHITE)));

        ImageView image = new ImageView(context);
        image.setTag(Tags.Image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size.getPixels(config.getImageHeight())));

        LinearLayout list = new LinearLayout(context);
        list.setGravity(Gravity.CENTER_VERTICAL);
        list.setBackgroundColor(config.getListColor());
        list.setPadding(size.getPixels(config.getListPaddingLeft()), size.getPixels(config.getListPaddingTop()),
                size.getPixels(config.getListPaddingRight()), size.getPixels(config.getListPaddingBottom()));
        if (config.isLeftIconVisible()) {
            ImageView leftIcon;
            // With CircleIcon the left icon is a bordered CircleImageView; onBindViewHolder reads
            // it through getCircleLeftIcon under the same check.
            if (config.isCircleIcon()) {
                CircleImageView circle = new CircleImageView(context);
                circle.setBorderWidth(size.getPixels(config.getCircleBorderWidth()));
                circle.setBorderColor(config.getCircleBorderColor());
                leftIcon = circle;
            } else {
                leftIcon = new ImageView(context);
            }
            leftIcon.setTag(Tags.LeftIcon);
            int side = size.getPixels(config.getLeftIconSize());
            list.addView(leftIcon, new LinearLayout.LayoutParams(side, side));
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Centre wins over right, and anything else aligns to the start, so ListLeft needs no
        // check here.
        texts.setGravity(config.isListCenter() ? Gravity.CENTER_HORIZONTAL : config.isListRight() ? Gravity.END : Gravity.START);
        int titlePadding = size.getPixels(config.getTitlePadding());
        texts.setPadding(titlePadding, 0, titlePadding, 0);
        if (config.isTitleVisible()) {
            TextView title = text(context, Tags.Title, config.getTitleColor(), config.getTitleSize(),
                    config.getTitleMaxLine());
            title.setTypeface(config.getTitleFont(), config.getTitleStyle());
            texts.addView(title);
        }
        if (config.isSubtitleVisible()) {
            TextView subtitle = text(context, Tags.Subtitle, config.getSubtitleColor(), config.getSubtitleSize(),
                    config.getSubtitleMaxLine());
            subtitle.setTypeface(config.getSubtitleFont(), config.getSubtitleStyle());
            subtitle.setPadding(0, size.getPixels(config.getSubtitlePadding()), 0, 0);
            texts.addView(subtitle);
        }
        list.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (config.isRightIconVisible()) {
            ImageView rightIcon = new ImageView(context);
            rightIcon.setTag(Tags.RightIcon);
            int side = size.getPixels(config.getRightIconSize());
            list.addView(rightIcon, new LinearLayout.LayoutParams(side, side));
        }

        // The two checks on ListTop exclude each other, so the list is added once: above the image
        // when ListTop is set, below it otherwise.
        if (config.isListVisible() && config.isListTop()) {
            item.addView(list);
        }
        if (config.isImageVisible()) {
            item.addView(image);
        }
        if (config.isListVisible() && !config.isListTop()) {
            item.addView(list);
        }

        // With a card, the margins go on the card's layout params inside the padded row and
        // CardPadding pads its content; without a card, the item sits straight in the row.
        if (config.isCardVisible()) {
            CardView card = new CardView(context);
            card.setRadius(size.getPixels(config.getCardRadius()));
            card.setCardElevation(size.getPixels(config.getCardElevation()));
            card.setCardBackgroundColor(config.getCardBackground());
            int cardPadding = size.getPixels(config.getCardPadding());
            card.setContentPadding(cardPadding, cardPadding, cardPadding, cardPadding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(size.getPixels(config.getCardMarginLeft()), size.getPixels(config.getCardMarginTop()),
                    size.getPixels(config.getCardMarginRight()), size.getPixels(config.getCardMarginBottom()));
            card.addView(item);
            row.addView(card, params);
        } else {
            row.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    private static TextView text(Context context, String tag, int color, int textSize, int maxLines) {
        TextView text = new TextView(context);
        text.setTag(tag);
        text.setTextColor(color);
        // setTextSize(float) takes scaled sp units, so TitleSize and SubtitleSize are in sp rather
        // than design_size pixels.
        text.setTextSize(textSize);
        text.setMaxLines(maxLines);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof ItemViewHolder)) {
            return;
        }
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ItemModel item = (ItemModel) items.get(position);
        if (holder.getTitle() != null) {
            holder.getTitle().setText(item.getTitle());
        }
        if (holder.getSubtitle() != null) {
            holder.getSubtitle().setText(item.getSubtitle());
        }
        load(holder.getImage(), item.getImage());
        // The same CircleIcon check as in row() picks the holder's matching left-icon view.
        ImageView leftIcon = config.isCircleIcon() ? holder.getCircleLeftIcon() : holder.getLeftIcon();
        load(leftIcon, item.getValue1());
        load(holder.getRightIcon(), item.getValue2());
        // Listeners are set again on every bind, replacing those of the item the recycled row
        // showed before.
        holder.getItemView().setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it follows later inserts and removals;
                // getAdapterPosition gives -1 for a row no longer in the adapter, which reports 0.
                listener.onItemClick(holder.getAdapterPosition() + 1);
            }
        });
        if (leftIcon != null) {
            leftIcon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLeftIconClick(holder.getAdapterPosition() + 1);
                }
            });
        }
        if (holder.getRightIcon() != null) {
            holder.getRightIcon().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRightIconClick(holder.getAdapterPosition() + 1);
                }
            });
        }
    }

    /** Loads an http(s) URL, a file path or an asset name into the view; Loading and Offline name the placeholder assets. */
    private void load(ImageView view, String path) {
        // A null view means that part is switched off in Config; a null or empty path leaves the
        // view as it is.
        if (view == null || path == null || path.isEmpty()) {
            return;
        }
        String source = path.startsWith("http") || path.startsWith("/") || path.startsWith("file:")
                ? path : "file:///android_asset/" + path;
        Glide.with(view.getContext()).load(source)
                .placeholder(asset(config.getLoading()))
                .error(asset(config.getOffline()))
                .into(view);
    }

    private Drawable asset(String name) {
        // A null or empty name gives a null drawable, so Glide shows no placeholder or error
        // picture for it.
        return name == null || name.isEmpty() ? null : config.getLiveTest().appDrawable(name);
    }
}

/*
 * Exposes a RecyclerView list as an App Inventor non-visible component. The property setters only
 * record values in one Config, created in the constructor, and Initialize later hands that same
 * Config object to a new ItemViewAdopter built over a given component's view. clearItems,
 * removeItem and updateItem notify the adapter after editing the item list, but addItem does not.
 * The on... methods raise named block events through EventDispatcher. Positions passed in are
 * 1-based and shifted down by one before use, while findFirstVisibleItemPosition returns the
 * layout manager's 0-based value.
 */
package yt.deephost.customrecyclerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;

import yt.deephost.customrecyclerview.libs.LicenceChecker;
import yt.deephost.customrecyclerview.libs.ItemEventListener;
import yt.deephost.customrecyclerview.libs.adapter.ItemViewAdopter;
import yt.deephost.customrecyclerview.libs.RecyclerViewComponent;
import yt.deephost.customrecyclerview.libs.data.Config;
import yt.deephost.customrecyclerview.libs.model.ItemModel;
import yt.deephost.dynamicrecyclerview.libs.data.LiveTest;

public class CustomRecyclerView extends AndroidNonvisibleComponent {
    public String componentName = "RecyclerView";
    private Config config;
    private Context context;
    private Activity activity;
    public ItemViewAdopter adapter;
    public CustomRecyclerView self = this;
    private boolean isReplForm = false;
    /**
     * Null until Initialize, so the item methods quietly do nothing before then. Each Initialize
     * call replaces it with a fresh empty list.
     */
    public ArrayList items;
    private ComponentContainer container;
    private LiveTest fontProvider;


    public CustomRecyclerView(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
        // The same context object is stored twice, once typed as Activity for Config.setActivity
        // and the licence dialog.
        activity = container.$context();

        // A ReplForm means the app runs in the companion. The flag goes to LiveTest here and to
        // LicenceChecker in Initialize, which then skips its check.
        if (container.$form() instanceof ReplForm) {
            isReplForm = true;
        }

        fontProvider = new LiveTest(container, this, isReplForm);

        // Config exists from construction on, so setters called before Initialize are stored in
        // the same object that Initialize later gives the adapter.
        config = new Config(context);
        config.setActivity(activity);
        config.setLiveTest(fontProvider);
    }

    public void BackgroundColor(int color) {
        config.setBackgroundColor(color);
    }

    public void CardBackground(int color) {
        config.setCardBackground(color);
    }

    public void CardElevation(int elevation) {
        config.setCardElevation(elevation);
    }

    public void CardMarginBottom(int margin) {
        config.setCardMarginBottom(margin);
    }

    public void CardMarginLeft(int margin) {
        config.setCardMarginLeft(margin);
    }

    public void CardMarginRight(int margin) {

        config.setCardMarginRight(margin);
    }

    public void CardMarginTop(int margin) {
        config.setCardMarginTop(margin);
    }

    public void CardPadding(int padding) {
        config.setCardPadding(padding);
    }

    public void CardRadius(int radius) {
        config.setCardRadius(radius);
    }

    public void CardVisible(boolean visible) {
        config.setCardVisible(visible);
    }

    public void CircleBorderColor(int color) {
        config.setCircleBorderColor(color);
    }

    public void CircleBorderWidth(int width) {
        config.setCircleBorderWidth(width);
    }

    public void CircleIcon(boolean circle) {
        config.setCircleIcon(circle);
    }

    public void DividerColor(int color) {
        config.setDividerColor(color);
    }

    public void DividerEnable(boolean enable) {
        config.setDividerEnable(enable);
    }

    public void DividerSize(int size) {
        config.setDividerSize(size);
    }

    public void GridItem(int count) {
        config.setGridItem(count);
    }

    public void GridView(boolean grid) {
        config.setGridView(grid);
    }

    public void Horizontal(boolean horizontal) {
        config.setHorizontal(horizontal);
    }

    public void ImageHeight(int height) {
        config.setImageHeight(height);
    }

    public void ImageVisible(boolean visible) {
        config.setImageVisible(visible);
    }

    /**
     * Builds a fresh empty list and a new adapter over the component's view, and sends item events
     * back to this component through ItemEventListener. Calling it again drops the earlier list
     * and adapter.
     */
    public void Initialize(AndroidViewComponent recyclerView) {
        items = new ArrayList();
        adapter = new ItemViewAdopter(config, items, recyclerView.getView());
        adapter.setItemListener(new ItemEventListener(this));

        if (activity != null) {
            // Created only for the alert its constructor may show, and the instance is not kept.
            // It is skipped when activity is null.
            new LicenceChecker("Custom RecyclerView", activity, isReplForm);
        }
    }

    public void ItemPadding(int padding) {
        config.setItemPadding(padding);
    }

    public void ItemSize(int size) {
        config.setItemSize(size);
    }

    public void LeftIconSize(int size) {
        config.setLeftIconSize(size);
    }

    public void LeftIconVisible(boolean visible) {
        config.setLeftIconVisible(visible);
    }

    public void ListCenter(boolean enable) {
        config.setListCenter(enable);
    }

    public void ListColor(int color) {
        config.setListColor(color);
    }

    public void ListLeft(boolean enable) {
        config.setListLeft(enable);
    }

    public void ListPaddingBottom(int padding) {
        config.setListPaddingBottom(padding);
    }

    public void ListPaddingLeft(int padding) {
        config.setListPaddingLeft(padding);
    }

    public void ListPaddingRight(int padding) {
        config.setListPaddingRight(padding);
    }

    public void ListPaddingTop(int padding) {
        config.setListPaddingTop(padding);
    }

    public void ListRight(boolean enable) {
        config.setListRight(enable);
    }

    public void ListTop(boolean enable) {
        config.setListTop(enable);
    }

    public void ListVisible(boolean visible) {
        config.setListVisible(visible);
    }

    /**
     * Raises the onLoadMore block event with both counts unchanged. The three getters below read
     * back the load values stored in Config.
     */
    public void onLoadMore(int maxItem, int item) {
        EventDispatcher.dispatchEvent(this, "onLoadMore", maxItem, item);
    }

    public int getLoadMax() {
        return config.getLoadMax();
    }

    public int getLoadMore() {
        return config.getLoadMore();
    }

    public int getLoadStart() {
        return config.getLoadStart();
    }

    public void RightIconVisible(boolean visible) {
        config.setRightIconVisible(visible);
    }

    public void RightIconSize(int size) {
        config.setRightIconSize(size);
    }


    public void RippleColor(int color) {
        config.setRippleColor(color);
    }

    /**
     * Position is 1-based: ScrollToPosition(1) scrolls to adapter position 0. Does nothing before
     * Initialize, and out-of-range positions are ignored.
     */
    public void ScrollToPosition(int position) {
        int pos = position - 1;
        if (adapter != null && pos >= 0 && pos <= items.size() - 1) {
            adapter.getRecyclerView().smoothScrollToPosition(pos);
        }
    }

    public void SubtitleColor(int color) {
        config.setSubtitleColor(color);
    }

    public void SubtitleFont(String font) {
        // The name is resolved to a Typeface once, at call time, and only that Typeface is stored.
        // TitleFont works the same way.
        Typeface typeface = fontProvider.appTypeface(font);
        config.setSubtitleFont(typeface);
    }

    public void SubtitleMaxLine(int line) {
        config.setSubtitleMaxLine(line);
    }

    public void SubtitlePadding(int padding) {
        config.setSubtitlePadding(padding);
    }

    public void SubtitleSize(int size) {
        config.setSubtitleSize(size);
    }

    /**
     * Accepts DEFAULT, BOLD, ITALIC and BOLD ITALIC. Any other value keeps Typeface.NORMAL. A
     * null style throws NullPointerException at the switch.
     */
    public void SubtitleStyle(String style) {
        int finalStyle = Typeface.NORMAL;
        switch (style) {
            case "DEFAULT":
                finalStyle = Typeface.NORMAL;
                break;
            case "BOLD":
                finalStyle = Typeface.BOLD;
                break;
            case "ITALIC":
                finalStyle = Typeface.ITALIC;
                break;
            case "BOLD ITALIC":
                finalStyle = Typeface.BOLD_ITALIC;
                break;
        }
        config.setSubtitleStyle(finalStyle);
    }

    public void SubtitleVisible(boolean visible) {
        config.setSubtitleVisible(visible);
    }

    public void TitleColor(int color) {
        config.setTitleColor(color);
    }

    public void TitleFont(String font) {
        Typeface typeface = fontProvider.appTypeface(font);
        config.setTitleFont(typeface);
    }

    public void TitleMaxLine(int line) {
        config.setTitleMaxLine(line);
    }

    public void TitlePadding(int padding) {
        config.setTitlePadding(padding);
    }

    public void TitleSize(int size) {
        config.setTitleSize(size);
    }

    public void TitleStyle(String style) {
        // Unknown values fall back to bold titles
        int finalStyle = Typeface.BOLD;
        // There is no DEFAULT case here, unlike SubtitleStyle, so TitleStyle("DEFAULT") leaves
        // BOLD and a regular title needs "NORMAL".
        switch (style) {
            case "NORMAL":
                finalStyle = Typeface.NORMAL;
                break;
            case "BOLD":
                finalStyle = Typeface.BOLD;
                break;
            case "ITALIC":
                finalStyle = Typeface.ITALIC;
                break;
            case "BOLD ITALIC":
                finalStyle = Typeface.BOLD_ITALIC;
                break;
        }
        config.setTitleStyle(finalStyle);
    }

    public void TitleVisible(boolean visible) {
        config.setTitleVisible(visible);
    }

    public void LoadMax(int loadMax) {
        config.setLoadMax(loadMax);
    }

    public void LoadMore(int loadMore) {
        config.setLoadMore(loadMore);
    }

    public void LoadStart(int loadStart) {
        config.setLoadStart(loadStart);
    }

    public void Loading(String content) {
        config.setLoading(content);
    }

    public void Offline(String content) {
        config.setOffline(content);
    }

    public void ProgressColor(int color) {
        config.setProgressColor(color);
    }

    /**
     * Each call builds a new RecyclerViewComponent bound to this component and its container.
     */
    public AndroidViewComponent RecyclerView() {
        return new RecyclerViewComponent(self, container);
    }

    public int findFirstVisibleItemPosition() {
        if (adapter != null) {
            // The cast accepts LinearLayoutManager and its subclasses such as GridLayoutManager.
            // Any other layout manager throws ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.getRecyclerView().getLayoutManager();
            if (layoutManager != null) {
                return layoutManager.findFirstVisibleItemPosition();
            }
        }
        // A list scrolled to its top also reports 0, so this fallback, used before Initialize or
        // without a layout manager, cannot be told apart from it.
        return 0;
    }

    public void onRightIconClick(int position) {
        EventDispatcher.dispatchEvent(this, "onRightIconClick", position);
    }

    public void onScrolled(int dx, int dy, int total) {
        EventDispatcher.dispatchEvent(this, "onScrolled", dx, dy, total);
    }

    public void onLeftIconClick(int position) {
        EventDispatcher.dispatchEvent(this, "onLeftIconClick", position);
    }

    public void onItemClick(int position) {
        EventDispatcher.dispatchEvent(this, "onItemClick", position);
    }

    /**
     * Only appends to the list and does not notify the adapter.
     */
    public void addItem(String image, String title, String subtitle, String value1, String value2) {
        if (items != null) {
            ItemModel item = new ItemModel(image, title, subtitle, value1, value2);
            items.add(item);
        }
    }

    public void clearItems() {
        if (items != null && !items.isEmpty()) {
            // The size is read before clear, because afterwards it is 0 and the notice would cover
            // no rows. For example, 5 items yields notifyItemRangeRemoved(0, 5).
            int size = items.size();
            items.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    public void removeItem(int index) {
        // 1-based input: on 5 items, removeItem(3) removes index 2, while 0 or 6 are ignored.
        index = index - 1;
        if (items != null && index >= 0 && index <= items.size() - 1) {
            items.remove(index);
            adapter.notifyItemRemoved(index);
            // After the removal notice, rows from 0 up to adapter.getItemCount() are marked
            // changed, so rows below the gap rebind at their shifted positions.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public void updateChanged() {
        if (adapter != null) {
            // Uses the adapter's one-argument notifyItemRangeChanged from position 0, and does
            // nothing before Initialize.
            adapter.notifyItemRangeChanged(0);
        }
    }

    public void updateItem(int index, String image, String title,
                           String subtitle, String value1, String value2) {
        // Follows the same 1-based range rule as removeItem. The row is replaced with a new
        // ItemModel, and only that position is notified.
        index = index - 1;
        if (items != null && index >= 0 && index <= items.size() - 1) {
            ItemModel item = new ItemModel(image, title, subtitle, value1, value2);
            items.set(index, item);
            adapter.notifyItemChanged(index);
        }
    }

    public void notifyItemRangeChanged(int position) {
        // Shifts to 0-based but applies no range check, unlike removeItem and updateItem, so 0
        // reaches the adapter as -1.
        position = position - 1;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(position);
        }
    }
}

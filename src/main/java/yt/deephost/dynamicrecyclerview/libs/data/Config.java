/*
 * Keeps every setting a recycler list component needs in one mutable object: the App Inventor
 * container and its activity, a shared item list, a template string, listener and view references,
 * and many layout, divider, card, ripple and color values. The constructor takes the container,
 * derives the activity, an Error and a design_size from it, and fills in defaults. Everything else
 * is read and changed through plain getters and setters, with no checks beyond rejecting null in
 * some setters. Reference fields the constructor leaves out (component, item listener, recycler
 * view, live test, ripple effect) stay null until their setters run, so readers must handle null.
 */
package yt.deephost.dynamicrecyclerview.libs.data;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule;
import yt.deephost.dynamicrecyclerview.libs.listener.ItemListener;
import yt.deephost.dynamicrecyclerview.libs.tools.Error;
import yt.deephost.dynamicrecyclerview.libs.tools.RippleEffect;
import yt.deephost.dynamicrecyclerview.libs.tools.design_size;

public final class Config {
    public static final String LOG_TAG = "List_TAG";
    /**
     * Singleton created through the marker-taking constructor with a null argument; it declares no
     * fields or methods of its own.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Has no default and stays null until setComponent, whose setter also accepts null.
     */
    private AndroidViewComponent component;
    /**
     * container, size, error and context are all filled by the constructor, and their setters
     * reject null.
     */
    private ComponentContainer container;
    private design_size size;
    private Error error;
    private Activity context;
    /**
     * Starts as an empty ArrayList; getListItems hands out this same object, so edits made by
     * callers change the list held here.
     */
    private ArrayList<ItemModule> listItems;
    /**
     * template, aiaFile, rippleViewId, loading and offline start as empty strings and screenName
     * starts as "Screen1"; their setters reject null, so their getters do not return null.
     */
    private String template;
    private ItemListener itemListener;
    private RecyclerView recyclerView;
    /**
     * The constructor does not set it, so htmlText, horizontal, gridView and dividerEnable all
     * start as false; cardVisibility is the only boolean that starts true.
     */
    private boolean htmlText;
    private LiveTest liveTest;
    private boolean horizontal;
    private boolean gridView;
    /**
     * Starts at 2 and is stored as given, with no check for zero or negative values.
     */
    private int gridItem;
    private boolean dividerEnable;
    private int dividerSize;
    /**
     * Colors here and below are packed ARGB ints from android.graphics.Color; for example,
     * dividerColor defaults to Color.LTGRAY.
     */
    private int dividerColor;
    private int backgroundColor;
    private String aiaFile;
    private String screenName;
    private RippleEffect rippleEffect;
    private String rippleViewId;
    private int rippleColor;
    private String loading;
    private String offline;
    /**
     * itemHeight and itemWidth default to the ViewGroup.LayoutParams constants MATCH_PARENT (-1)
     * and WRAP_CONTENT (-2), so negative values here are meaningful.
     */
    private int itemHeight;
    private int itemWidth;
    private boolean cardVisibility;
    /**
     * All four list paddings, all four item paddings and all four card margins default to 2; this
     * class does no unit conversion on them.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int itemPaddingLeft;
    private int itemPaddingTop;
    private int itemPaddingRight;
    private int itemPaddingBottom;
    private int cardMarginLeft;
    private int cardMarginTop;
    private int cardMarginRight;
    private int cardMarginBottom;
    /**
     * cardRadius defaults to 8 and cardEvolution defaults to 5.
     */
    private int cardRadius;
    private int cardEvolution;
    private int cardBackground;
    private int circleBorderColor;
    private int circleBorderWidth;
    /**
     * Defaults to "~" and cannot be set to null.
     */
    private String splitType;

    public final AndroidViewComponent getComponent() {
        return this.component;
    }

    /**
     * Accepts null, unlike the setters that call checkNotNullParameter.
     */
    public final void setComponent(AndroidViewComponent component) {
        this.component = component;
    }

    public final ComponentContainer getContainer() {
        return this.container;
    }

    public final void setContainer(ComponentContainer container) {
        // checkNotNullParameter throws on null before the field is written, so the old value is
        // kept; every setter with this call follows the same rule.
        Intrinsics.checkNotNullParameter(container, "<set-?>");
        // Replacing the container does not rebuild error, size or context; they keep what the
        // constructor derived from the first container.
        this.container = container;
    }

    public final design_size getSize() {
        return this.size;
    }

    public final void setSize(design_size size) {
        Intrinsics.checkNotNullParameter(size, "<set-?>");
        this.size = size;
    }

    public final Error getError() {
        return this.error;
    }

    public final void setError(Error error) {
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.error = error;
    }

    public final Activity getContext() {
        return this.context;
    }

    public final void setContext(Activity context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<ItemModule> getListItems() {
        return this.listItems;
    }

    public final void setListItems(ArrayList<ItemModule> listItems) {
        Intrinsics.checkNotNullParameter(listItems, "<set-?>");
        // Stores the caller's list by reference, so later changes to that list show through
        // getListItems.
        this.listItems = listItems;
    }

    public final String getTemplate() {
        return this.template;
    }

    public final void setTemplate(String template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.template = template;
    }

    public final ItemListener getItemListener() {
        return this.itemListener;
    }

    public final void setItemListener(ItemListener itemListener) {
        // Null is allowed here and is also the starting value.
        this.itemListener = itemListener;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        // Null is allowed; no default is set, so getRecyclerView returns null until a view is
        // stored.
        this.recyclerView = recyclerView;
    }

    public final boolean getHtmlText() {
        return this.htmlText;
    }

    public final void setHtmlText(boolean htmlText) {
        this.htmlText = htmlText;
    }

    public final LiveTest getLiveTest() {
        return this.liveTest;
    }

    public final void setLiveTest(LiveTest liveTest) {
        // Null is allowed; liveTest stays null until it is set here.
        this.liveTest = liveTest;
    }

    public final boolean isHorizontal() {
        return this.horizontal;
    }

    public final void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public final boolean isGridView() {
        return this.gridView;
    }

    public final void setGridView(boolean gridView) {
        this.gridView = gridView;
    }

    public final int getGridItem() {
        return this.gridItem;
    }

    public final void setGridItem(int gridItem) {
        this.gridItem = gridItem;
    }

    public final boolean isDividerEnable() {
        return this.dividerEnable;
    }

    public final void setDividerEnable(boolean dividerEnable) {
        this.dividerEnable = dividerEnable;
    }

    public final int getDividerSize() {
        return this.dividerSize;
    }

    public final void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public final int getDividerColor() {
        return this.dividerColor;
    }

    public final void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final String getAiaFile() {
        return this.aiaFile;
    }

    public final void setAiaFile(String aiaFile) {
        Intrinsics.checkNotNullParameter(aiaFile, "<set-?>");
        this.aiaFile = aiaFile;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public final void setScreenName(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "<set-?>");
        this.screenName = screenName;
    }

    public final RippleEffect getRippleEffect() {
        return this.rippleEffect;
    }

    public final void setRippleEffect(RippleEffect rippleEffect) {
        // Accepts null; rippleEffect has no default.
        this.rippleEffect = rippleEffect;
    }

    public final String getRippleViewId() {
        return this.rippleViewId;
    }

    public final void setRippleViewId(String rippleViewId) {
        Intrinsics.checkNotNullParameter(rippleViewId, "<set-?>");
        this.rippleViewId = rippleViewId;
    }

    public final int getRippleColor() {
        return this.rippleColor;
    }

    public final void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public final String getLoading() {
        return this.loading;
    }

    public final void setLoading(String loading) {
        Intrinsics.checkNotNullParameter(loading, "<set-?>");
        this.loading = loading;
    }

    public final String getOffline() {
        return this.offline;
    }

    public final void setOffline(String offline) {
        Intrinsics.checkNotNullParameter(offline, "<set-?>");
        this.offline = offline;
    }

    public final int getItemHeight() {
        return this.itemHeight;
    }

    public final void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    public final void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public final boolean getCardVisibility() {
        return this.cardVisibility;
    }

    public final void setCardVisibility(boolean cardVisibility) {
        this.cardVisibility = cardVisibility;
    }

    public final int getPaddingLeft() {
        return this.paddingLeft;
    }

    public final void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final int getPaddingRight() {
        return this.paddingRight;
    }

    public final void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public final int getPaddingBottom() {
        return this.paddingBottom;
    }

    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public final int getItemPaddingLeft() {
        return this.itemPaddingLeft;
    }

    public final void setItemPaddingLeft(int itemPaddingLeft) {
        this.itemPaddingLeft = itemPaddingLeft;
    }

    public final int getItemPaddingTop() {
        return this.itemPaddingTop;
    }

    public final void setItemPaddingTop(int itemPaddingTop) {
        this.itemPaddingTop = itemPaddingTop;
    }

    public final int getItemPaddingRight() {
        return this.itemPaddingRight;
    }

    public final void setItemPaddingRight(int itemPaddingRight) {
        this.itemPaddingRight = itemPaddingRight;
    }

    public final int getItemPaddingBottom() {
        return this.itemPaddingBottom;
    }

    public final void setItemPaddingBottom(int itemPaddingBottom) {
        this.itemPaddingBottom = itemPaddingBottom;
    }

    public final int getCardMarginLeft() {
        return this.cardMarginLeft;
    }

    public final void setCardMarginLeft(int cardMarginLeft) {
        this.cardMarginLeft = cardMarginLeft;
    }

    public final int getCardMarginTop() {
        return this.cardMarginTop;
    }

    public final void setCardMarginTop(int cardMarginTop) {
        this.cardMarginTop = cardMarginTop;
    }

    public final int getCardMarginRight() {
        return this.cardMarginRight;
    }

    public final void setCardMarginRight(int cardMarginRight) {
        this.cardMarginRight = cardMarginRight;
    }

    public final int getCardMarginBottom() {
        return this.cardMarginBottom;
    }

    public final void setCardMarginBottom(int cardMarginBottom) {
        this.cardMarginBottom = cardMarginBottom;
    }

    public final int getCardRadius() {
        return this.cardRadius;
    }

    public final void setCardRadius(int cardRadius) {
        this.cardRadius = cardRadius;
    }

    public final int getCardEvolution() {
        return this.cardEvolution;
    }

    public final void setCardEvolution(int cardEvolution) {
        this.cardEvolution = cardEvolution;
    }

    public final int getCardBackground() {
        return this.cardBackground;
    }

    public final void setCardBackground(int cardBackground) {
        this.cardBackground = cardBackground;
    }

    public final int getCircleBorderColor() {
        return this.circleBorderColor;
    }

    public final void setCircleBorderColor(int circleBorderColor) {
        this.circleBorderColor = circleBorderColor;
    }

    public final int getCircleBorderWidth() {
        return this.circleBorderWidth;
    }

    public final void setCircleBorderWidth(int circleBorderWidth) {
        this.circleBorderWidth = circleBorderWidth;
    }

    public final String getSplitType() {
        return this.splitType;
    }

    public final void setSplitType(String splitType) {
        Intrinsics.checkNotNullParameter(splitType, "<set-?>");
        this.splitType = splitType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only forwards to the private one, and
         * it is how the static Companion field is created.
         */
        public Companion(DefaultConstructorMarker syntheticCtorMarker) {
            this();
        }
    }

    /**
     * Sets every default in one place; fields not assigned here keep Java's defaults of null or
     * false.
     */
    public Config(ComponentContainer container) {
        // The container is checked first because the lines below call container.$context() three
        // times.
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        // Error and design_size each receive the container's context once, at construction.
        this.error = new Error(container.$context());
        this.size = new design_size(container.$context());
        this.listItems = new ArrayList<>();
        this.template = "";
        this.aiaFile = "";
        this.screenName = "Screen1";
        // The same context is stored as the Activity returned by getContext.
        this.context = container.$context();
        this.gridItem = 2;
        this.dividerSize = 1;
        this.dividerColor = Color.LTGRAY;
        this.backgroundColor = Color.WHITE;
        this.rippleViewId = "";
        // The ripple color defaults to the same light gray as the divider.
        this.rippleColor = Color.LTGRAY;
        this.loading = "";
        this.offline = "";
        this.itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        this.itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.cardVisibility = true;
        this.paddingLeft = 2;
        this.paddingTop = 2;
        this.paddingRight = 2;
        this.paddingBottom = 2;
        this.itemPaddingLeft = 2;
        this.itemPaddingTop = 2;
        this.itemPaddingRight = 2;
        this.itemPaddingBottom = 2;
        this.cardMarginLeft = 2;
        this.cardMarginTop = 2;
        this.cardMarginRight = 2;
        this.cardMarginBottom = 2;
        this.cardRadius = 8;
        this.cardEvolution = 5;
        this.cardBackground = Color.WHITE;
        // The circle border defaults to red with a width of 2.
        this.circleBorderColor = Color.RED;
        this.circleBorderWidth = 2;
        this.splitType = "~";
    }
}

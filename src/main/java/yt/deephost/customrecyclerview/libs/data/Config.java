/*
 * Gathers every display and loading setting for the list into one mutable object. Each private
 * field starts at a fixed default, is read through a plain getter and is replaced through a plain
 * setter that stores the argument unchanged. Only the context is required, and it is passed to the
 * constructor; the activity and the live test object stay null until their setters run. No setter
 * checks ranges and no field depends on another, so the order of reads does not matter and any
 * value written is returned as is by the next read.
 */
package yt.deephost.customrecyclerview.libs.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import yt.deephost.dynamicrecyclerview.libs.data.LiveTest;

/**
 * Holds no logic beyond field access, so a value changed after it was read is seen only by getters
 * called afterwards.
 */
public class Config {
    /**
     * Left null by the constructor; getActivity returns null until setActivity is called.
     */
    private Activity activity;
    /**
     * The only field the constructor fills, and there is no setter for it, so it stays the context
     * passed at construction.
     */
    private Context context;
    /**
     * The loading counts are separate ints; nothing here ties loadStart or loadMore to loadMax, so
     * a start above the maximum is stored as given.
     */
    private int loadStart = 10;
    private int loadMore = 10;
    private int loadMax = 100;
    /**
     * Starts true and is changed only through setMoreLoading.
     */
    private boolean moreLoading = true;
    /**
     * Colour fields hold packed ARGB ints from android.graphics.Color, so any int is accepted,
     * including one with zero alpha.
     */
    private int progressColor = Color.BLUE;
    /**
     * Defaults to 2; setGridItem stores zero or negative values unchanged.
     */
    private int gridItem = 2;
    /**
     * gridView and horizontal are independent flags; both default to false, and setting one leaves
     * the other as it was.
     */
    private boolean gridView = false;
    private boolean horizontal = false;
    /**
     * The divider is off by default; dividerSize and dividerColor keep their values whether or not
     * it is enabled.
     */
    private boolean dividerEnable = false;
    private int dividerSize = 1;
    private int itemPadding = 5;
    private int dividerColor = Color.LTGRAY;
    private int backgroundColor = Color.WHITE;
    private int rippleColor = Color.LTGRAY;
    /**
     * The card fields below keep their values even when cardVisible is false; turning the card off
     * does not reset them.
     */
    private boolean cardVisible = true;
    /**
     * Sizes, margins, paddings and radii are stored as bare ints, with no unit conversion in this
     * class.
     */
    private int itemSize = 320;
    /**
     * circleIcon is only a flag; the border width and colour that follow are kept separately and
     * stay set when it is false.
     */
    private boolean circleIcon = false;
    private int circleBorderWidth = 2;
    private int circleBorderColor = Color.RED;
    private int cardBackground = Color.WHITE;
    private int cardMarginLeft = 5;
    private int cardMarginRight = 5;
    private int cardMarginTop = 2;
    private int cardMarginBottom = 2;
    private int cardRadius = 10;
    private int cardElevation = 5;
    private int cardPadding = 0;
    /**
     * Text fields start as empty strings rather than null, but the setters store null if given it,
     * and the getters then return null.
     */
    private String loading = "";
    private String offline = "";
    /**
     * Has no default: it is null until setLiveTest supplies an instance of the imported LiveTest
     * type.
     */
    private LiveTest liveTest;
    private boolean listTop = false;
    /**
     * By default the list area has no fill of its own.
     */
    private int listColor = Color.TRANSPARENT;
    private int titleColor = Color.BLACK;
    private int subtitleColor = Color.GRAY;
    /**
     * Of the three alignment flags, only listLeft starts true. Each flag has its own setter, and
     * setting one does not clear the others, so more than one can be true at once.
     */
    private boolean listLeft = true;
    private boolean listCenter = false;
    private boolean listRight = false;
    /**
     * The visibility flags all start true and change only through their setters.
     */
    private boolean imageVisible = true;
    private boolean listVisible = true;
    private boolean leftIconVisible = true;
    private boolean rightIconVisible = true;
    private boolean titleVisible = true;
    private boolean subtitleVisible = true;
    private int imageHeight = 200;
    private int listPaddingLeft = 5;
    private int listPaddingTop = 5;
    private int listPaddingRight = 5;
    private int listPaddingBottom = 5;
    private int titlePadding = 5;
    private int subtitlePadding = 5;
    private int leftIconSize = 50;
    private int rightIconSize = 30;
    private int titleSize = 16;
    private int subtitleSize = 14;
    /**
     * Line limits default to one line for the title and two for the subtitle; zero or negative
     * values are stored as given.
     */
    private int titleMaxLine = 1;
    private int subtitleMaxLine = 2;
    /**
     * Fonts are Typeface references that are stored and returned as the same object, with
     * Typeface.DEFAULT until replaced.
     */
    private Typeface titleFont = Typeface.DEFAULT;
    private Typeface subtitleFont = Typeface.DEFAULT;
    /**
     * Styles are ints separate from the Typeface style constants, so the title defaults to bold
     * and the subtitle to normal whichever font is set.
     */
    private int titleStyle = Typeface.BOLD;
    private int subtitleStyle = Typeface.NORMAL;

    /**
     * Takes only the context; every other field keeps its initializer value until a setter changes
     * it.
     */
    public Config(Context context)
    {
        this.context = context;
    }

    /**
     * Returns null when setActivity was never called, unlike getContext.
     */
    public Activity getActivity() {
        return activity;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getCardBackground() {
        return cardBackground;
    }

    public int getCardElevation() {
        return cardElevation;
    }

    public int getCardMarginBottom() {
        return cardMarginBottom;
    }

    public int getCardMarginLeft() {
        return cardMarginLeft;
    }

    public int getCardMarginRight() {
        return cardMarginRight;
    }

    public int getCardMarginTop() {
        return cardMarginTop;
    }

    public int getCardPadding() {
        return cardPadding;
    }

    public int getCardRadius() {
        return cardRadius;
    }

    public int getCircleBorderColor() {
        return circleBorderColor;
    }

    public int getCircleBorderWidth() {
        return circleBorderWidth;
    }

    /**
     * Returns the context from the constructor, which no method can replace.
     */
    public Context getContext() {
        return context;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerSize() {
        return dividerSize;
    }

    public int getGridItem() {
        return gridItem;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getItemPadding() {
        return itemPadding;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getLeftIconSize() {
        return leftIconSize;
    }

    public int getListColor() {
        return listColor;
    }

    public int getListPaddingBottom() {
        return listPaddingBottom;
    }

    public int getListPaddingLeft() {
        return listPaddingLeft;
    }

    public int getListPaddingRight() {
        return listPaddingRight;
    }

    public int getListPaddingTop() {
        return listPaddingTop;
    }

    /**
     * Returns null before setLiveTest has been called.
     */
    public LiveTest getLiveTest() {
        return liveTest;
    }

    public int getLoadMax() {
        return loadMax;
    }

    public int getLoadMore() {
        return loadMore;
    }

    public int getLoadStart() {
        return loadStart;
    }

    /**
     * Returns the stored text, which stays empty until setLoading is called with something else.
     */
    public String getLoading() {
        return loading;
    }

    public String getOffline() {
        return offline;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getRightIconSize() {
        return rightIconSize;
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public Typeface getSubtitleFont() {
        return subtitleFont;
    }

    public int getSubtitleMaxLine() {
        return subtitleMaxLine;
    }

    public int getSubtitlePadding() {
        return subtitlePadding;
    }

    public int getSubtitleSize() {
        return subtitleSize;
    }

    public int getSubtitleStyle() {
        return subtitleStyle;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public Typeface getTitleFont() {
        return titleFont;
    }

    public int getTitleMaxLine() {
        return titleMaxLine;
    }

    public int getTitlePadding() {
        return titlePadding;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public int getTitleStyle() {
        return titleStyle;
    }

    public boolean isCardVisible() {
        return cardVisible;
    }

    public boolean isCircleIcon() {
        return circleIcon;
    }

    public boolean isDividerEnable() {
        return dividerEnable;
    }

    public boolean isGridView() {
        return gridView;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean isImageVisible() {
        return imageVisible;
    }

    public boolean isLeftIconVisible() {
        return leftIconVisible;
    }

    public boolean isListCenter() {
        return listCenter;
    }

    public boolean isListLeft() {
        return listLeft;
    }

    public boolean isListRight() {
        return listRight;
    }

    public boolean isListTop() {
        return listTop;
    }

    public boolean isListVisible() {
        return listVisible;
    }

    public boolean isMoreLoading() {
        return moreLoading;
    }

    public boolean isRightIconVisible() {
        return rightIconVisible;
    }

    public boolean isSubtitleVisible() {
        return subtitleVisible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    /**
     * Setters take effect only for later getter calls; nothing is notified of the change.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCardBackground(int cardBackground) {
        this.cardBackground = cardBackground;
    }

    public void setCardElevation(int cardElevation) {
        this.cardElevation = cardElevation;
    }

    public void setCardMarginBottom(int cardMarginBottom) {
        this.cardMarginBottom = cardMarginBottom;
    }

    public void setCardMarginLeft(int cardMarginLeft) {
        this.cardMarginLeft = cardMarginLeft;
    }

    public void setCardMarginRight(int cardMarginRight) {
        this.cardMarginRight = cardMarginRight;
    }

    public void setCardMarginTop(int cardMarginTop) {
        this.cardMarginTop = cardMarginTop;
    }

    public void setCardPadding(int cardPadding) {
        this.cardPadding = cardPadding;
    }

    public void setCardRadius(int cardRadius) {
        this.cardRadius = cardRadius;
    }

    public void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
    }

    public void setCircleBorderColor(int circleBorderColor) {
        this.circleBorderColor = circleBorderColor;
    }

    public void setCircleBorderWidth(int circleBorderWidth) {
        this.circleBorderWidth = circleBorderWidth;
    }

    public void setCircleIcon(boolean circleIcon) {
        this.circleIcon = circleIcon;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerEnable(boolean dividerEnable) {
        this.dividerEnable = dividerEnable;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    /**
     * There is no range check, so a count of 0 or below is stored and returned unchanged.
     */
    public void setGridItem(int gridItem) {
        this.gridItem = gridItem;
    }

    public void setGridView(boolean gridView) {
        this.gridView = gridView;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageVisible(boolean imageVisible) {
        this.imageVisible = imageVisible;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setLeftIconSize(int leftIconSize) {
        this.leftIconSize = leftIconSize;
    }

    public void setLeftIconVisible(boolean leftIconVisible) {
        this.leftIconVisible = leftIconVisible;
    }

    /**
     * Only this flag changes; listLeft keeps its default true, so calling setListCenter(true)
     * alone leaves both flags true.
     */
    public void setListCenter(boolean listCenter) {
        this.listCenter = listCenter;
    }

    public void setListColor(int listColor) {
        this.listColor = listColor;
    }

    public void setListLeft(boolean listLeft) {
        this.listLeft = listLeft;
    }

    public void setListPaddingBottom(int listPaddingBottom) {
        this.listPaddingBottom = listPaddingBottom;
    }

    public void setListPaddingLeft(int listPaddingLeft) {
        this.listPaddingLeft = listPaddingLeft;
    }

    public void setListPaddingRight(int listPaddingRight) {
        this.listPaddingRight = listPaddingRight;
    }

    public void setListPaddingTop(int listPaddingTop) {
        this.listPaddingTop = listPaddingTop;
    }

    /**
     * Leaves listLeft and listCenter as they were, in the same way.
     */
    public void setListRight(boolean listRight) {
        this.listRight = listRight;
    }

    public void setListTop(boolean listTop) {
        this.listTop = listTop;
    }

    public void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
    }

    /**
     * Accepts null, which puts the field back to its starting state.
     */
    public void setLiveTest(LiveTest liveTest) {
        this.liveTest = liveTest;
    }

    public void setLoadMax(int loadMax) {
        this.loadMax = loadMax;
    }

    public void setLoadMore(int loadMore) {
        this.loadMore = loadMore;
    }

    public void setLoadStart(int loadStart) {
        this.loadStart = loadStart;
    }

    /**
     * Stores the reference as given; passing null makes getLoading return null.
     */
    public void setLoading(String loading) {
        this.loading = loading;
    }

    public void setMoreLoading(boolean moreLoading) {
        this.moreLoading = moreLoading;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setRightIconSize(int rightIconSize) {
        this.rightIconSize = rightIconSize;
    }

    public void setRightIconVisible(boolean rightIconVisible) {
        this.rightIconVisible = rightIconVisible;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    /**
     * Keeps the same Typeface object it is given, without copying it.
     */
    public void setSubtitleFont(Typeface subtitleFont) {
        this.subtitleFont = subtitleFont;
    }

    public void setSubtitleMaxLine(int subtitleMaxLine) {
        this.subtitleMaxLine = subtitleMaxLine;
    }

    public void setSubtitlePadding(int subtitlePadding) {
        this.subtitlePadding = subtitlePadding;
    }

    public void setSubtitleSize(int subtitleSize) {
        this.subtitleSize = subtitleSize;
    }

    /**
     * Typeface style constants such as Typeface.NORMAL or Typeface.BOLD fit here, but any int is
     * stored.
     */
    public void setSubtitleStyle(int subtitleStyle) {
        this.subtitleStyle = subtitleStyle;
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible = subtitleVisible;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleFont(Typeface titleFont) {
        this.titleFont = titleFont;
    }

    public void setTitleMaxLine(int titleMaxLine) {
        this.titleMaxLine = titleMaxLine;
    }

    public void setTitlePadding(int titlePadding) {
        this.titlePadding = titlePadding;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
    }

    /**
     * Like every other setter, it only overwrites one field.
     */
    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }
}

/*
 * Holds one mutable set of banner settings that PageViews, TextViewHolder and TitleViewHolder read
 * through getters, converting each dp value with PageViews.px as they build views. The Activity is
 * fixed by the constructor and supplies both the Context for every created view and the display
 * density. The LiveTest starts null and must be given through setLiveTest before any page loads a
 * non-http, non-absolute picture or a loading or offline asset. Every setter stores its argument
 * as given, with no checks or conversion.
 */
package yt.DeepHost.BannerView.libs.data;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;

import yt.DeepHost.BannerView.LiveTest;
import yt.DeepHost.BannerView.libs.banner.Transformer;

/**
 * The banner's settings, filled by BannerView's properties (defaults equal the designer defaults)
 * and read when a banner is created. Sizes are in dp, colours ARGB ints.
 */
public class Config {
    /**
     * Final, so every view built from this Config shares one Activity; PageViews.px reads its
     * display density, e.g. 8 dp at density 2 is 16 px.
     */
    private final Activity activity;
    /**
     * Null until setLiveTest; PageViews.load and its asset lookup call appPath on it and expect a
     * Bitmap, or null when the picture can't be had.
     */
    private LiveTest liveTest;
    /**
     * Names of app assets shown while an http picture downloads and when any picture fails; an
     * empty name makes the lookup return null, so the image view is cleared instead.
     */
    private String loading_icon = "";
    private String offline_icon = "";
    private boolean loop = true;
    private boolean auto_play = true;
    /**
     * The title icon is added only when this is true and the page's CustomData icon is not empty.
     */
    private boolean icon_visible = true;
    /**
     * True picks a CircleImageView drawn with icon_border (dp) and icon_border_color; false picks
     * a plain ImageView, for which both border settings are ignored.
     */
    private boolean circle_icon = true;
    /**
     * Used for both width and height of the title icon; at density 3 the default 45 dp becomes 135
     * px.
     */
    private int icon_size = 45;
    private int icon_border_color = Color.RED;
    private int icon_border = 2;
    /**
     * Horizontal margins of the title icon inside its bar; its top and bottom margins are always
     * 0.
     */
    private int icon_margin_left = 0;
    private int icon_margin_right = 10;
    private boolean indicator_visible = true;
    private int indicator_size = 10;
    private int indicator_margin = 10;
    private int delay_time = 2000;
    private int indicator_gravity = 6;
    private int indicator_selected_color = Color.LTGRAY;
    private int indicator_unselected_color = Color.GRAY;
    /**
     * PageViews.page converts radius, padding, elevation and margin to px one by one; padding is
     * the card's content padding on all four sides, margin the gap between the card and the page
     * edges.
     */
    private int card_radius = 20;
    private int card_padding = 0;
    private int card_elevation = 5;
    /**
     * Also added to the top icon row's padding, so the icons stay inside the card: with 8 dp here
     * and a topIconsPadding of 10 dp at density 2, each icon sits 36 px in from the top and its
     * side.
     */
    private int card_margin = 8;
    private int card_color = Color.WHITE;
    /**
     * Text_ settings style both text pages and the description of title pages, through
     * TextViewHolder.text; the size goes to TextView.setTextSize, which reads it as sp.
     */
    private int text_size = 18;
    /**
     * Maximum visible lines; longer text is cut with an ellipsis at the end.
     */
    private int text_line = 3;
    private int text_color = Color.GRAY;
    /**
     * A Typeface style constant, passed together with text_font to setTypeface.
     */
    private int text_style = Typeface.BOLD;
    private Typeface text_font = Typeface.DEFAULT;
    /**
     * Title_ settings style only the title on a title page's bar, applied the same way as the
     * Text_ ones.
     */
    private int title_size = 16;
    private int title_line = 1;
    private int title_color = Color.WHITE;
    private int title_style = Typeface.BOLD;
    private int title_background = Color.DKGRAY;
    /**
     * Multiplied by 255 and rounded into the bar colour's alpha, so 0 is clear, 1 opaque, and the
     * default 0.7 gives about 179.
     */
    private float title_background_alpha = 0.7f;
    private Typeface title_font = Typeface.DEFAULT;
    /**
     * Holds a class, not an instance; the default, Transformer.Default, leaves every page
     * untouched in transformPage.
     */
    private Class transformer = Transformer.Default;
    /**
     * A hidden top icon is simply not added; an empty icon path still adds a blank, clickable view
     * of the given size, since load then sets no picture.
     */
    private boolean leftIconVisible = true;
    private String leftIcon = "";
    private int leftIconSize = 40;
    private boolean rightIconVisible = true;
    private String rightIcon = "";
    private int rightIconSize = 40;
    /**
     * Padding of the top icon row on its top, left and right, in dp, before the card margin is
     * added; the bottom gets none.
     */
    private int topIconsPadding = 10;

    public Config(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public LiveTest getLiveTest() {
        return liveTest;
    }

    /**
     * Call before building any page whose pictures come from app assets; until then getLiveTest
     * returns null.
     */
    public void setLiveTest(LiveTest liveTest) {
        this.liveTest = liveTest;
    }

    public String getLoading_icon() {
        return loading_icon;
    }

    public void setLoading_icon(String loading_icon) {
        this.loading_icon = loading_icon;
    }

    public String getOffline_icon() {
        return offline_icon;
    }

    public void setOffline_icon(String offline_icon) {
        this.offline_icon = offline_icon;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isAuto_play() {
        return auto_play;
    }

    public void setAuto_play(boolean auto_play) {
        this.auto_play = auto_play;
    }

    public boolean isIcon_visible() {
        return icon_visible;
    }

    public void setIcon_visible(boolean icon_visible) {
        this.icon_visible = icon_visible;
    }

    public boolean isCircle_icon() {
        return circle_icon;
    }

    public void setCircle_icon(boolean circle_icon) {
        this.circle_icon = circle_icon;
    }

    public int getIcon_size() {
        return icon_size;
    }

    public void setIcon_size(int icon_size) {
        this.icon_size = icon_size;
    }

    public int getIcon_border_color() {
        return icon_border_color;
    }

    public void setIcon_border_color(int icon_border_color) {
        this.icon_border_color = icon_border_color;
    }

    public int getIcon_border() {
        return icon_border;
    }

    public void setIcon_border(int icon_border) {
        this.icon_border = icon_border;
    }

    public int getIcon_margin_left() {
        return icon_margin_left;
    }

    public void setIcon_margin_left(int icon_margin_left) {
        this.icon_margin_left = icon_margin_left;
    }

    public int getIcon_margin_right() {
        return icon_margin_right;
    }

    public void setIcon_margin_right(int icon_margin_right) {
        this.icon_margin_right = icon_margin_right;
    }

    public boolean isIndicator_visible() {
        return indicator_visible;
    }

    public void setIndicator_visible(boolean indicator_visible) {
        this.indicator_visible = indicator_visible;
    }

    public int getIndicator_size() {
        return indicator_size;
    }

    public void setIndicator_size(int indicator_size) {
        this.indicator_size = indicator_size;
    }

    public int getIndicator_margin() {
        return indicator_margin;
    }

    public void setIndicator_margin(int indicator_margin) {
        this.indicator_margin = indicator_margin;
    }

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public int getIndicator_gravity() {
        return indicator_gravity;
    }

    public void setIndicator_gravity(int indicator_gravity) {
        this.indicator_gravity = indicator_gravity;
    }

    public int getIndicator_selected_color() {
        return indicator_selected_color;
    }

    public void setIndicator_selected_color(int indicator_selected_color) {
        this.indicator_selected_color = indicator_selected_color;
    }

    public int getIndicator_unselected_color() {
        return indicator_unselected_color;
    }

    public void setIndicator_unselected_color(int indicator_unselected_color) {
        this.indicator_unselected_color = indicator_unselected_color;
    }

    public int getCard_radius() {
        return card_radius;
    }

    public void setCard_radius(int card_radius) {
        this.card_radius = card_radius;
    }

    public int getCard_padding() {
        return card_padding;
    }

    public void setCard_padding(int card_padding) {
        this.card_padding = card_padding;
    }

    public int getCard_elevation() {
        return card_elevation;
    }

    public void setCard_elevation(int card_elevation) {
        this.card_elevation = card_elevation;
    }

    public int getCard_margin() {
        return card_margin;
    }

    public void setCard_margin(int card_margin) {
        this.card_margin = card_margin;
    }

    public int getCard_color() {
        return card_color;
    }

    public void setCard_color(int card_color) {
        this.card_color = card_color;
    }

    public int getText_size() {
        return text_size;
    }

    public void setText_size(int text_size) {
        this.text_size = text_size;
    }

    public int getText_line() {
        return text_line;
    }

    public void setText_line(int text_line) {
        this.text_line = text_line;
    }

    public int getText_color() {
        return text_color;
    }

    public void setText_color(int text_color) {
        this.text_color = text_color;
    }

    public int getText_style() {
        return text_style;
    }

    public void setText_style(int text_style) {
        this.text_style = text_style;
    }

    public Typeface getText_font() {
        return text_font;
    }

    public void setText_font(Typeface text_font) {
        this.text_font = text_font;
    }

    public int getTitle_size() {
        return title_size;
    }

    public void setTitle_size(int title_size) {
        this.title_size = title_size;
    }

    public int getTitle_line() {
        return title_line;
    }

    public void setTitle_line(int title_line) {
        this.title_line = title_line;
    }

    public int getTitle_color() {
        return title_color;
    }

    public void setTitle_color(int title_color) {
        this.title_color = title_color;
    }

    public int getTitle_style() {
        return title_style;
    }

    public void setTitle_style(int title_style) {
        this.title_style = title_style;
    }

    public int getTitle_background() {
        return title_background;
    }

    public void setTitle_background(int title_background) {
        this.title_background = title_background;
    }

    public float getTitle_background_alpha() {
        return title_background_alpha;
    }

    public void setTitle_background_alpha(float title_background_alpha) {
        this.title_background_alpha = title_background_alpha;
    }

    public Typeface getTitle_font() {
        return title_font;
    }

    public void setTitle_font(Typeface title_font) {
        this.title_font = title_font;
    }

    public Class getTransformer() {
        return transformer;
    }

    public void setTransformer(Class transformer) {
        this.transformer = transformer;
    }

    public boolean isLeftIconVisible() {
        return leftIconVisible;
    }

    public void setLeftIconVisible(boolean leftIconVisible) {
        this.leftIconVisible = leftIconVisible;
    }

    public String getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(String leftIcon) {
        this.leftIcon = leftIcon;
    }

    public int getLeftIconSize() {
        return leftIconSize;
    }

    public void setLeftIconSize(int leftIconSize) {
        this.leftIconSize = leftIconSize;
    }

    public boolean isRightIconVisible() {
        return rightIconVisible;
    }

    public void setRightIconVisible(boolean rightIconVisible) {
        this.rightIconVisible = rightIconVisible;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
    }

    public int getRightIconSize() {
        return rightIconSize;
    }

    public void setRightIconSize(int rightIconSize) {
        this.rightIconSize = rightIconSize;
    }

    public int getTopIconsPadding() {
        return topIconsPadding;
    }

    public void setTopIconsPadding(int topIconsPadding) {
        this.topIconsPadding = topIconsPadding;
    }
}

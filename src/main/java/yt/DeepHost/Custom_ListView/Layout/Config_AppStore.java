/*
 * Keeps every app-store item setting in a public, mutable field, each set from the same-named
 * constructor argument and never checked or converted. Nothing here turns the dp values into
 * pixels or resolves the loading and offline names; that is left to whatever reads the fields.
 * Because the fields are public, any later assignment changes what the next reader sees.
 */
package yt.DeepHost.Custom_ListView.Layout;

import android.graphics.Typeface;

import yt.DeepHost.Custom_ListView.tools.LiveTest;

/**
 * Plain holder of app-store item settings, filled once through the constructor and read by the
 * item views. Sizes, paddings and margins are in dp; colours are ARGB ints. As in
 * Config_ListView, the margins come left, right, top, bottom.
 */
public class Config_AppStore
{
 public LiveTest liveTest;
 public boolean horizontal;
 public int card_size;

 public int card_background;
 public int card_margin_left, card_margin_right, card_margin_top, card_margin_bottom;
 public int card_radius;
 public int card_elevation;
 public int card_padding;

 public String loading, offline;

 public int title_color, subtitle1_color, subtitle2_color;
 /**
  * Three separate alignment flags; nothing here stops them from all being true at once or all
  * being false.
  */
 public boolean list_left, list_center, list_right;
 public boolean title_visible, subtitle1_visible, subtitle2_visible;

 public int icon_size;
 public int title_padding, subtitle_padding;
 public int title_size, subtitle_size;
 public int title_maxline, subtitle_maxline;

 public Typeface title_font, subtitle_font;
 public int title_style, subtitle_style;

    /**
     * Thirty-three positional parameters, mostly ints and booleans side by side, so arguments
     * passed in the wrong order still compile and land in the wrong fields; keep callers in
     * exactly this order.
     */
    public Config_AppStore(LiveTest liveTest, boolean horizontal,
    int card_size, int card_background,
    int card_margin_left, int card_margin_right, int card_margin_top, int card_margin_bottom,
    int card_radius, int card_elevation, int card_padding,
    String loading, String offline, int title_color, int subtitle1_color, int subtitle2_color,
    boolean list_left, boolean list_center, boolean list_right,
    boolean title_visible, boolean subtitle1_visible, boolean subtitle2_visible,
    int icon_size, int title_padding, int subtitle_padding, int title_size, int subtitle_size,
    int title_maxline, int subtitle_maxline,
    Typeface title_font, Typeface subtitle_font, int title_style, int subtitle_style
    )
    {
      this.liveTest = liveTest;
      this.horizontal = horizontal;
      this.card_size = card_size;
      this.card_background = card_background;

      this.card_margin_left = card_margin_left;
      this.card_margin_right = card_margin_right;
      this.card_margin_top = card_margin_top;
      this.card_margin_bottom = card_margin_bottom;
      this.card_radius = card_radius;
      this.card_elevation = card_elevation;
      this.card_padding = card_padding;

      // Both strings are stored as passed, null included.
      this.loading = loading;
      this.offline = offline;

      this.title_color = title_color;
      this.subtitle1_color = subtitle1_color;
      this.subtitle2_color = subtitle2_color;
      this.list_left = list_left;
      this.list_center = list_center;
      this.list_right = list_right;

      this.title_visible = title_visible;
      this.subtitle1_visible = subtitle1_visible;
      this.subtitle2_visible = subtitle2_visible;

      this.icon_size = icon_size;
      this.title_padding = title_padding;
      this.subtitle_padding = subtitle_padding;
      this.title_size = title_size;
      this.subtitle_size = subtitle_size;
      this.title_maxline = title_maxline;
      this.subtitle_maxline = subtitle_maxline;

      this.title_font = title_font;
      this.subtitle_font = subtitle_font;
      this.title_style = title_style;
      this.subtitle_style = subtitle_style;
    }
}

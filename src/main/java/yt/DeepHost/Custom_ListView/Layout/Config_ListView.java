/*
 * Holds every styling and behavior option that ListView_ItemView reads while building an item. The
 * single constructor copies each argument into the public field of the same name and does no
 * checking. Nulls, negative sizes or conflicting alignment flags therefore pass straight through
 * to the item view. Because the fields are public and mutable, one instance can be shared by many
 * items, and a change affects only items built after it.
 */
package yt.DeepHost.Custom_ListView.Layout;

import android.graphics.Typeface;

import yt.DeepHost.Custom_ListView.tools.LiveTest;

public class Config_ListView
{
 /**
  * Passed to each ViewUtil image-loading call in ListView_ItemView, along with loading and
  * offline.
  */
 public LiveTest liveTest;
 /**
  * When true, ListView_ItemView fixes the card width to card_size and attaches no click listeners
  * at all.
  */
 public boolean horizontal;
 public int card_size;

 /**
  * When true, the left icon is a CircleImageView drawn with the two border fields below, instead
  * of a plain NetworkImageView.
  */
 public boolean circle_icon;
 public int circle_border_width;
 public int circle_border_color;

 public int card_background;
 /**
  * The constructor takes these as left, right, top, bottom, and the item view reorders them into
  * left, top, right, bottom for setMargins.
  */
 public int card_margin_left , card_margin_right, card_margin_top, card_margin_bottom;
 public int card_radius;
 public int card_elevation;
 public int card_padding;

 public String loading, offline;
 /**
  * When true, the icon-and-text row is placed above the image in the card; otherwise the image
  * comes first.
  */
 public boolean list_top;
 public int list_color;

 public int title_color, subtitle_color;
 /**
  * These are checked in the order left, center, right, and the first true one sets the text
  * column's gravity.
  */
 public boolean list_left, list_center, list_right;

 public boolean image_visible, list_visible, left_icon_visible, right_icon_visible, title_visible, subtitle_visible;
 public int image_height;
 public int list_padding, title_padding, subtitle_padding;
 public int left_icon_size, right_icon_size;
 public int title_size, subtitle_size;
 /**
  * Passed to setMaxLines; text longer than this is cut with an ellipsis at the end.
  */
 public int title_maxline, subtitle_maxline;

 public Typeface title_font, subtitle_font;
 public int title_style, subtitle_style;

public String right_icon_url;
/**
 * When true, the item view renders both title and subtitle through TextViewUtil.setTextHTML
 * instead of plain setText.
 */
public boolean htmlText;

    public Config_ListView(LiveTest liveTest,
    boolean horizontal, int card_size, boolean circle_icon, int circle_border_width, int circle_border_color, int card_background, 
    int card_margin_left, int card_margin_right, int card_margin_top, int card_margin_bottom,
    int card_radius, int card_elevation, int card_padding,
    String loading, String offline, boolean list_top, int list_color,  int title_color, int subtitle_color,

    boolean list_left, boolean list_center, boolean list_right, boolean image_visible, boolean list_visible, boolean left_icon_visible, boolean right_icon_visible, boolean title_visible, boolean subtitle_visible,

    int image_height, int list_padding, int title_padding, int subtitle_padding, int left_icon_size, int right_icon_size,
    int title_size, int subtitle_size, int title_maxline, int subtitle_maxline,
    Typeface title_font,  Typeface subtitle_font, int title_style, int subtitle_style, String right_icon_url, boolean htmlText
    )
    {
      this.liveTest = liveTest;
      this.horizontal = horizontal;
      this.card_size = card_size;

      this.circle_icon = circle_icon;
      this.circle_border_width = circle_border_width;
      this.circle_border_color = circle_border_color;

      this.card_background = card_background;

      this.card_margin_left = card_margin_left;
      this.card_margin_right = card_margin_right;
      this.card_margin_top = card_margin_top;
      this.card_margin_bottom = card_margin_bottom;
      this.card_radius = card_radius;
      this.card_elevation = card_elevation;
      this.card_padding = card_padding;

      this.loading = loading;
      this.offline = offline;
      this.list_top = list_top;
      this.list_color = list_color;

      this.title_color = title_color;
      this.subtitle_color = subtitle_color;
      this.list_left = list_left;
      this.list_center = list_center;
      this.list_right = list_right;

      this.image_visible = image_visible;
      this.list_visible = list_visible;
      this.left_icon_visible = left_icon_visible;
      this.right_icon_visible = right_icon_visible;
      this.title_visible = title_visible;
      this.subtitle_visible = subtitle_visible;

      this.image_height = image_height;
      this.list_padding = list_padding;
      this.title_padding = title_padding;
      this.subtitle_padding = subtitle_padding;

      this.left_icon_size = left_icon_size;
      this.right_icon_size = right_icon_size;

      this.title_size = title_size;
      this.subtitle_size = subtitle_size;

      this.title_maxline = title_maxline;
      this.subtitle_maxline = subtitle_maxline;

      this.title_font = title_font;
      this.subtitle_font = subtitle_font;

      this.title_style = title_style;
      this.subtitle_style = subtitle_style;

      this.right_icon_url = right_icon_url;
      this.htmlText = htmlText;
    }
}

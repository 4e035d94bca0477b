/*
 * Builds one card-style item for an app-store layout entirely in code. The constructor wraps a
 * CardView in this vertical LinearLayout, puts a vertical inner layout inside the card, and stacks
 * a network image above a column of up to three text lines. Every size, color, margin, visibility
 * flag and font comes from the Config_AppStore passed in, and each size is run through
 * design_size.getPixels first. The caller supplies only the image URL and the three strings. All
 * views are built once in the constructor, so changing the config afterwards does not restyle an
 * item that already exists.
 */
package yt.DeepHost.Custom_ListView.Layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.NetworkImageView;

import yt.DeepHost.Custom_ListView.libs.volley.ViewUtil;
import yt.deephost.customrecyclerview.libs.tools.design_size;

public class AppStore_ItemView extends LinearLayout {
    public Context context;

    /**
     * The nesting built here is this -> card -> CardLayout -> {NetImage, list}. Views are attached
     * innermost first at the end, so each child is fully styled before its parent is added to this
     * view.
     */
    public AppStore_ItemView(Context c, Config_AppStore config, String image_url, String title_text, String subtitle1_text, String subtitle2_text) {
        super(c);
        context = c;
        final design_size ds = new design_size(context);

        /** - ItemView Design */
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A fixed 5-unit outer padding surrounds every item, independent of the config margins
        // applied to the card below.
        setPadding(ds.getPixels(5), ds.getPixels(5), ds.getPixels(5), ds.getPixels(5));
        setOrientation(LinearLayout.VERTICAL);

        /** - Card Design */
        final CardView card = new CardView(context);
        RelativeLayout.LayoutParams ItemParames = null;
        // In a horizontal list the card gets a fixed width of card_size, so items line up at equal
        // widths; for example, card_size 120 gives a card ds.getPixels(120) wide. Otherwise the
        // card fills the parent width.
        if (config.horizontal) {
            ItemParames = new RelativeLayout.LayoutParams(ds.getPixels(config.card_size), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            ItemParames = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // setMargins takes left, top, right, bottom, so the config fields are passed in that order
        // here.
        ItemParames.setMargins(
            ds.getPixels(config.card_margin_left), 
            ds.getPixels(config.card_margin_top),
            ds.getPixels(config.card_margin_right),
            ds.getPixels(config.card_margin_bottom));

        card.setLayoutParams(ItemParames);
        card.setRadius(ds.getPixels(config.card_radius));
        card.setCardElevation(ds.getPixels(config.card_elevation));
        card.setCardBackgroundColor(config.card_background);

        /** - Card Layout Design */
        final LinearLayout CardLayout = new LinearLayout(context);
        // Centers the image and the text column horizontally inside the card.
        CardLayout.setGravity(Gravity.CENTER);
        CardLayout.setPadding(ds.getPixels(config.card_padding), ds.getPixels(config.card_padding), 
        ds.getPixels(config.card_padding), ds.getPixels(config.card_padding));
        CardLayout.setOrientation(LinearLayout.VERTICAL);
        CardLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
        LinearLayout.LayoutParams.WRAP_CONTENT));

        /** - Image Layout Design */
        final NetworkImageView NetImage = new NetworkImageView(context); 
        // The icon is square, with icon_size on each side.
        NetImage.setLayoutParams(new LinearLayout.LayoutParams(ds.getPixels(config.icon_size), ds.getPixels(config.icon_size), 1f));
        // The URL goes to ViewUtil.setImageURL together with liveTest and the config's loading and
        // offline values, and the result is shown in NetImage.
        ViewUtil.setImageURL(c, config.liveTest, NetImage, image_url, config.loading, config.offline); 
        NetImage.setScaleType(ImageView.ScaleType.CENTER_CROP); 
        CardLayout.addView(NetImage); // -> Add Image to Layout

        /** - Text Layout Design */
        final LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        list.setPadding(ds.getPixels(config.title_padding), 0, ds.getPixels(config.title_padding), 0);
        // Only the first true flag applies: left wins over center, and center wins over right. If
        // none is set, the column keeps its default gravity.
        if (config.list_left) {
            list.setGravity(Gravity.LEFT);
        } else if (config.list_center) {
            list.setGravity(Gravity.CENTER);
        } else if (config.list_right) {
            list.setGravity(Gravity.RIGHT);
        }

        // set the title
        if (config.title_visible) {
            final TextView titleUI = new TextView(context);
            titleUI.setTextColor(config.title_color);
            // The top padding reuses title_padding, the same value the column uses for its side
            // padding.
            titleUI.setPadding(0, ds.getPixels(config.title_padding), 0, 0);
            titleUI.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            titleUI.setText(title_text);
            titleUI.setTextSize(config.title_size);
            titleUI.setMaxLines(config.title_maxline);
            titleUI.setEllipsize(TextUtils.TruncateAt.END);
            titleUI.setTypeface(config.title_font, config.title_style);
            list.addView(titleUI); // -> Add title to list +
        }

        // set the subtitle1
        if (config.subtitle1_visible) {
            final TextView subtitle1UI = new TextView(context);
            subtitle1UI.setTextColor(config.subtitle1_color);
            subtitle1UI.setPadding(0, ds.getPixels(config.subtitle_padding), 0, 0);
            subtitle1UI.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            subtitle1UI.setText(subtitle1_text);
            subtitle1UI.setTextSize(config.subtitle_size);
            subtitle1UI.setMaxLines(config.subtitle_maxline);
            subtitle1UI.setEllipsize(TextUtils.TruncateAt.END);
            subtitle1UI.setTypeface(config.subtitle_font, config.subtitle_style);
            list.addView(subtitle1UI); // -> Add subtitle1 to list +
        }

        // set the subtitle2
        if (config.subtitle2_visible) {
            final TextView subtitle2UI = new TextView(context);
            subtitle2UI.setTextColor(config.subtitle2_color);
            subtitle2UI.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            subtitle2UI.setText(subtitle2_text);
            subtitle2UI.setTextSize(config.subtitle_size);
            subtitle2UI.setMaxLines(config.subtitle_maxline);
            subtitle2UI.setEllipsize(TextUtils.TruncateAt.END);
            subtitle2UI.setTypeface(config.subtitle_font, config.subtitle_style);
            list.addView(subtitle2UI); // -> Add subtitle2 to list +
        }

        // The text column is added after NetImage, so the image always sits above the text inside
        // the card.
        CardLayout.addView(list); // Add to Card Layout +
        card.addView(CardLayout); // Add to CardView +
        addView(card); // Add to Item View +
    }
}

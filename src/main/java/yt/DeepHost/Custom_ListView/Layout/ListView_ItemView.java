/*
 * Builds one list item in code and reports taps on its parts by position. The constructor reads a
 * Config_ListView to assemble a CardView holding a full-width network image and a horizontal row.
 * That row holds an optional left icon, a text column and an optional right icon, and it is placed
 * above or below the image. Four listener fields, set through the setters at the bottom, are read
 * only when a tap happens, so they can be assigned after construction. In a horizontal list no
 * taps are wired. The card, image and icons carry Tags strings so they can be matched by tag.
 */
package yt.DeepHost.Custom_ListView.Layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.appinventor.components.runtime.util.TextViewUtil;

import com.android.volley.toolbox.NetworkImageView;

import yt.DeepHost.Custom_ListView.libs.volley.ViewUtil;
import yt.DeepHost.Custom_ListView.libs.volley.toolbox.CircleImageView;
import yt.deephost.customrecyclerview.libs.tools.design_size;

public class ListView_ItemView extends LinearLayout {
    /**
     * Log tag for the title-visibility message written during construction.
     */
    public final String TAG = "CustomListView";
    public Context context;


    /**
     * Every click listener created here captures position, and that is the value each callback
     * receives. For example, the item built for position 3 reports 3 for a tap on its card, image
     * or icons.
     */
    public ListView_ItemView(Context c, Config_ListView config, int position,
    String image_url, String icon_url, String title_text, String subtitle_text) {
        super(c);
        context = c;
        final design_size ds = new design_size(context);
        /** - ItemView Design */
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // A fixed 5-unit outer padding surrounds the item, separate from the config card margins.
        setPadding(ds.getPixels(5), ds.getPixels(5), ds.getPixels(5), ds.getPixels(5));
        setOrientation(LinearLayout.VERTICAL);

        /** - Card Design */
        final CardView card = new CardView(context);
        card.setTag(Tags.Item);
        RelativeLayout.LayoutParams ItemParames = null;
        // Horizontal lists give the card a fixed width of card_size so items line up side by side;
        // vertical lists fill the parent width.
        if (config.horizontal) {
            ItemParames = new RelativeLayout.LayoutParams(ds.getPixels(config.card_size), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            ItemParames = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // setMargins takes left, top, right, bottom, so the config fields are reordered to match.
        ItemParames.setMargins(
            ds.getPixels(config.card_margin_left), 
            ds.getPixels(config.card_margin_top),
            ds.getPixels(config.card_margin_right),
            ds.getPixels(config.card_margin_bottom));

        card.setLayoutParams(ItemParames);
        card.setRadius(ds.getPixels(config.card_radius));
        card.setCardElevation(ds.getPixels(config.card_elevation));
        card.setCardBackgroundColor(config.card_background);
        if (!config.horizontal) // only a vertical listview allows clicks
        {
            // The listener reads onItemClick at tap time, so a callback set after construction
            // still fires. With no callback set, the tap is ignored.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onClick(position);
                    }
                }
            });

        }

        /** - Card Layout Design */
        final LinearLayout CardLayout = new LinearLayout(context);
        CardLayout.setPadding(ds.getPixels(config.card_padding), ds.getPixels(config.card_padding), ds.getPixels(config.card_padding), ds.getPixels(config.card_padding));
        CardLayout.setOrientation(LinearLayout.VERTICAL);
        CardLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        /** - Image Layout Design */
        final NetworkImageView NetImage = new NetworkImageView(context); // normal imageview
        // NetImage is created and tagged even when hidden, but it is added to the card only when
        // image_visible is true.
        NetImage.setTag(Tags.Image);

        if (config.image_visible) {
            // The image fills the card width at image_height tall.
            NetImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ds.getPixels(config.image_height), 1f));
            ViewUtil.setImageURL(c, config.liveTest, NetImage, image_url, config.loading, config.offline);
            NetImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!config.horizontal) {
                NetImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onImageClick != null) {
                            onImageClick.onClick(position);
                        }
                    }
                });

            }
        }

        /** - List Layout Design */
        final LinearLayout list = new LinearLayout(context);
        if (config.list_visible) {
            list.setOrientation(LinearLayout.HORIZONTAL);
            list.setBackgroundColor(config.list_color); // -> List_Color
            list.setGravity(Gravity.CENTER);
            list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            list.setPadding(ds.getPixels(config.list_padding), ds.getPixels(config.list_padding), ds.getPixels(config.list_padding), ds.getPixels(config.list_padding));

            // set the left icon
            if (config.left_icon_visible) {
                // Both branches tag the left icon the same way, load icon_url and wire the same
                // callback. Only the view type, the border and the ViewUtil method differ.
                if (config.circle_icon) {
                    final CircleImageView LeftIcon = new CircleImageView(context);
                    LeftIcon.setTag(Tags.LeftIcon);
                    LeftIcon.setBorderWidth(ds.getPixels(config.circle_border_width));
                    LeftIcon.setBorderColor(config.circle_border_color);
                    LeftIcon.setLayoutParams(new LinearLayout.LayoutParams(ds.getPixels(config.left_icon_size), ds.getPixels(config.left_icon_size)));
                    ViewUtil.setCircleImageURL(context, config.liveTest, LeftIcon, icon_url, config.loading, config.offline);
                    list.addView(LeftIcon); // -> Add LeftIcon to list -

                    if (!config.horizontal) {
                        LeftIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onLeftIconClick != null) {
                                    onLeftIconClick.onClick(position);
                                }
                            }
                        });
                    }

                } else {
                    final NetworkImageView LeftIcon = new NetworkImageView(context);
                    LeftIcon.setTag(Tags.LeftIcon);
                    LeftIcon.setLayoutParams(new LinearLayout.LayoutParams(ds.getPixels(config.left_icon_size), ds.getPixels(config.left_icon_size)));
                    ViewUtil.setImageURL(c, config.liveTest, LeftIcon, icon_url, config.loading, config.offline);
                    list.addView(LeftIcon); // -> Add LeftIcon to list -
                    if (!config.horizontal) {
                        LeftIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onLeftIconClick != null) {
                                    onLeftIconClick.onClick(position);
                                }
                            }
                        });
                    }

                }

            }// if left icon visible

            // set the right icon
            final NetworkImageView RightIcon = new NetworkImageView(context);
            // RightIcon is always created and tagged while the row is visible, but it is sized,
            // loaded and added only when right_icon_visible is true. Its URL comes from the
            // config, so every item built with one config shows the same right icon.
            RightIcon.setTag(Tags.RightIcon);
            if (config.right_icon_visible) {
                RightIcon.setLayoutParams(new LinearLayout.LayoutParams(ds.getPixels(config.right_icon_size), ds.getPixels(config.right_icon_size)));
                ViewUtil.setImageURL(c, config.liveTest, RightIcon, config.right_icon_url, config.loading, config.offline);
            }

            // Text Layout Design
            final LinearLayout TextLayout = new LinearLayout(context);
            TextLayout.setOrientation(LinearLayout.VERTICAL);
            // A weight of 1 lets the text column take the width left over between the left and
            // right icons.
            TextLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // title_padding serves as the column's side padding here, while the title itself gets
            // no padding.
            TextLayout.setPadding(ds.getPixels(config.title_padding), 0, ds.getPixels(config.title_padding), 0);
            // The first true flag wins: left over center, center over right. With none set, the
            // column keeps its default gravity.
            if (config.list_left) {
                TextLayout.setGravity(Gravity.LEFT);
            } else if (config.list_center) {
                TextLayout.setGravity(Gravity.CENTER);
            } else if (config.list_right) {
                TextLayout.setGravity(Gravity.RIGHT);
            }

            // set the title
            Log.i(TAG, "ListView ItemView - title visible -" + config.title_visible);
            if (config.title_visible) {
                final TextView titleUI = new TextView(context);
                titleUI.setTextColor(config.title_color);
                titleUI.setPadding(0, 0, 0, 0);
                titleUI.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // With htmlText set, the text goes through TextViewUtil.setTextHTML instead of
                // setText, and the subtitle follows the same switch.
                if (config.htmlText) {
                    TextViewUtil.setTextHTML(titleUI, title_text);
                } else {
                    titleUI.setText(title_text);
                }
                titleUI.setTextSize(config.title_size);
                titleUI.setMaxLines(config.title_maxline);
                titleUI.setEllipsize(TextUtils.TruncateAt.END);
                titleUI.setTypeface(config.title_font, config.title_style);
                TextLayout.addView(titleUI); // -> Add title to list +
            }

            // set the subtitle
            if (config.subtitle_visible) {
                final TextView subtitleUI = new TextView(context);
                subtitleUI.setTextColor(config.subtitle_color);
                // Only the subtitle gets top padding, which separates it from the title.
                subtitleUI.setPadding(0, ds.getPixels(config.subtitle_padding), 0, 0);
                subtitleUI.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                if (config.htmlText) {
                    TextViewUtil.setTextHTML(subtitleUI, subtitle_text);
                } else {
                    subtitleUI.setText(subtitle_text);
                }
                subtitleUI.setTextSize(config.subtitle_size);
                subtitleUI.setMaxLines(config.subtitle_maxline);
                subtitleUI.setEllipsize(TextUtils.TruncateAt.END);
                subtitleUI.setTypeface(config.subtitle_font, config.subtitle_style);
                TextLayout.addView(subtitleUI); // -> Add subtitle to list +
            }

            // The text column goes in after the left icon and before the right icon, which gives
            // the row its left-to-right order.
            list.addView(TextLayout);

            // add the right icon after the text
							if(config.right_icon_visible)
							{
									list.addView(RightIcon); // -> Add RightIcon to list +

									if (!config.horizontal) {
											RightIcon.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
															if (onRightIconClick != null) {
																	onRightIconClick.onClick(position);
															}
													}
											});
									}// if !config horizontal
							}

        }// if(config.list_visible)

        // Order of list and image inside the card
        if (config.list_top) {
            if (config.list_visible) {
                CardLayout.addView(list); // -> Add List to card
            }
            if (config.image_visible) {
                CardLayout.addView(NetImage); // -> Add image to card
            }
            card.addView(CardLayout); // Add to Card Layout
        } else {
            if (config.image_visible) {
                CardLayout.addView(NetImage); // -> Add image to card
            }
            if (config.list_visible) {
                CardLayout.addView(list); // -> Add List to card
            }
            card.addView(CardLayout); // Add to Card Layout
        }

        // The card is the only child of this view.
        addView(card); // Add to Item View
    }

    /** - ITEM CLICK EVENT */
    public interface OnItemClick {
        void onClick(int Position);
    }

    /**
     * Read when the card is tapped; null means card taps are ignored.
     */
    public OnItemClick onItemClick;

    /**
     * Can be called at any time after construction, because the card listener looks this field up
     * on each tap. Passing null turns the callback off.
     */
    public void setOnItemClick(OnItemClick Event) {
        this.onItemClick = Event;
    }

    /** - IMAGE CLICK EVENT */
    public interface OnImageClick {
        void onClick(int Position);
    }

    /**
     * Read when the full-width image is tapped. The image listener is wired only when the image is
     * visible and the list is vertical.
     */
    public OnImageClick onImageClick;

    public void setOnImageClick(OnImageClick Event) {
        this.onImageClick = Event;
    }

    /** - LEFT ICON CLICK EVENT */
    public interface OnLeftIconClick {
        void onClick(int Position);
    }

    /**
     * Shared by both left icon variants, circular or plain.
     */
    public OnLeftIconClick onLeftIconClick;

    public void setOnLeftIconClick(OnLeftIconClick Event) {
        this.onLeftIconClick = Event;
    }

    /** - RIGHT ICON CLICK EVENT */
    public interface OnRightIconClick {
        void onClick(int Position);
    }

    /**
     * Fires only for items whose row and right icon are both visible in a vertical list.
     */
    public OnRightIconClick onRightIconClick;

    public void setOnRightIconClick(OnRightIconClick Event) {
        this.onRightIconClick = Event;
    }


}

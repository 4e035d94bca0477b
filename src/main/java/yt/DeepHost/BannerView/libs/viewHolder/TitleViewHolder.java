/*
 * Builds a title page as a vertical layout: a bar holding an optional icon and the title over a
 * translucent colour, then the description filling the rest, all passed to PageViews.page for the
 * card and top icons.
 */
package yt.DeepHost.BannerView.libs.viewHolder;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import yt.DeepHost.BannerView.libs.banner.Banner;
import yt.DeepHost.BannerView.libs.model.CustomData;
import yt.DeepHost.BannerView.libs.data.Config;

/** Title pages: an icon and a title on a see-through bar, the description below. */
public class TitleViewHolder {
    private final Config config;

    public TitleViewHolder(Config config) {
        this.config = config;
    }

    public View createView(final Banner banner, final int position, CustomData data) {
        LinearLayout content = new LinearLayout(config.getActivity());
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(config.getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ColorDrawable background = new ColorDrawable(config.getTitle_background());
        // ColorDrawable scales its colour's own alpha by this value, so an opaque title_background
        // ends up with exactly this alpha.
        background.setAlpha(Math.round(config.getTitle_background_alpha() * 255));
        bar.setBackground(background);
        // An empty icon string skips the icon altogether, so the title then starts at the bar's
        // left edge.
        if (config.isIcon_visible() && !data.getIcon().isEmpty()) {
            ImageView icon;
            if (config.isCircle_icon()) {
                CircleImageView circle = new CircleImageView(config.getActivity());
                // Border settings are read only for the circular icon.
                circle.setBorderWidth(PageViews.px(config, config.getIcon_border()));
                circle.setBorderColor(config.getIcon_border_color());
                icon = circle;
            } else {
                icon = new ImageView(config.getActivity());
            }
            int size = PageViews.px(config, config.getIcon_size());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(PageViews.px(config, config.getIcon_margin_left()), 0, PageViews.px(config, config.getIcon_margin_right()), 0);
            bar.addView(icon, params);
            // For http icons load finishes later on the UI thread, so the view is already in the
            // bar and fills in when the download ends.
            PageViews.load(config, icon, data.getIcon());
            // CLICK_ICON is a part of its own, distinct from the top icons' parts, and the tap
            // does not also count as a page click.
            icon.setOnClickListener(v -> banner.dispatchClick(Banner.CLICK_ICON, position));
        }
        TextView title = new TextView(config.getActivity());
        title.setText(data.getText());
        title.setTextSize(config.getTitle_size());
        title.setMaxLines(config.getTitle_line());
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextColor(config.getTitle_color());
        title.setTypeface(config.getTitle_font(), config.getTitle_style());
        int padding = PageViews.px(config, 10);
        title.setPadding(padding, padding, padding, padding);
        // Width 0 with weight 1 gives the title all the bar width left after the icon and its
        // margins.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView description = TextViewHolder.text(config, data.getDescription());
        // Height 0 with weight 1 lets the description fill the space under the bar, however tall
        // the bar turns out.
        content.addView(description, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return PageViews.page(config, banner, position, content);
    }
}

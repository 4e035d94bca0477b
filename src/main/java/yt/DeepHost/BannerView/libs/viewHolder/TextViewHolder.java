/*
 * Builds text pages: text makes a centred, ellipsised TextView from the Text_ settings, and
 * createView hands it to PageViews.page for the card and top icons; TitleViewHolder reuses text
 * for its description.
 */
package yt.DeepHost.BannerView.libs.viewHolder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import yt.DeepHost.BannerView.libs.banner.Banner;
import yt.DeepHost.BannerView.libs.data.Config;

/** Text pages: each page a text centred in its card. */
public class TextViewHolder {
    private final Config config;

    public TextViewHolder(Config config) {
        this.config = config;
    }

    public View createView(Banner banner, int position, String text) {
        return PageViews.page(config, banner, position, text(config, text));
    }

    /** A text in the Text_ settings. */
    static TextView text(Config config, String text) {
        TextView view = new TextView(config.getActivity());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // setTextSize reads the value as sp, not dp.
        view.setTextSize(config.getText_size());
        view.setMaxLines(config.getText_line());
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(config.getText_color());
        view.setTypeface(config.getText_font(), config.getText_style());
        // A fixed 10 dp inner padding, not taken from Config.
        int padding = PageViews.px(config, 10);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}

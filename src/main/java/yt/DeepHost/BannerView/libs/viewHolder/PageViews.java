/*
 * Builds the page shell for all three holders: page wraps a content view in a CardView sized from
 * Config, lays a row of top icons over it and wires page and icon clicks to the Banner with a part
 * constant and the page position. load fills image views from http(s) URLs on a background thread,
 * from files, or from app assets through the Config's LiveTest.
 */
package yt.DeepHost.BannerView.libs.viewHolder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import java.io.InputStream;
import java.net.URL;

import yt.DeepHost.BannerView.libs.banner.Banner;
import yt.DeepHost.BannerView.libs.data.Config;

/** What the three page kinds share: the card around a page, its top icons, and picture loading. */
final class PageViews {
    private PageViews() {
    }

    /**
     * Truncates, so 10 dp at density 2.75 (27.5) gives 27 px.
     */
    static int px(Config config, int dp) {
        return (int) (dp * config.getActivity().getResources().getDisplayMetrics().density);
    }

    /** The page: the content in a card, the top left and right icons over it; clicks go to the banner. */
    static View page(Config config, final Banner banner, final int position, View content) {
        Activity activity = config.getActivity();
        FrameLayout page = new FrameLayout(activity);
        CardView card = new CardView(activity);
        card.setRadius(px(config, config.getCard_radius()));
        card.setCardElevation(px(config, config.getCard_elevation()));
        card.setCardBackgroundColor(config.getCard_color());
        int padding = px(config, config.getCard_padding());
        card.setContentPadding(padding, padding, padding, padding);
        card.addView(content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int margin = px(config, config.getCard_margin());
        params.setMargins(margin, margin, margin, margin);
        page.addView(card, params);
        // The card and its content take no clicks of their own, so a tap anywhere outside the
        // icons reaches this listener with CLICK_PAGE.
        page.setOnClickListener(v -> banner.dispatchClick(Banner.CLICK_PAGE, position));

        LinearLayout icons = new LinearLayout(activity);
        int iconsPadding = px(config, config.getTopIconsPadding());
        icons.setPadding(iconsPadding + margin, iconsPadding + margin, iconsPadding + margin, 0);
        if (config.isLeftIconVisible()) {
            icons.addView(icon(config, banner, position, Banner.CLICK_LEFT_ICON, config.getLeftIcon(), config.getLeftIconSize()));
        }
        // A zero-size spacer with weight 1 takes all the row's spare width, keeping the right icon
        // at the right end even when the left one is hidden.
        icons.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1f));
        if (config.isRightIconVisible()) {
            icons.addView(icon(config, banner, position, Banner.CLICK_RIGHT_ICON, config.getRightIcon(), config.getRightIconSize()));
        }
        page.addView(icons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return page;
    }

    private static ImageView icon(Config config, final Banner banner, final int position, final int part, String path, int size) {
        ImageView icon = new ImageView(config.getActivity());
        icon.setLayoutParams(new LinearLayout.LayoutParams(px(config, size), px(config, size)));
        load(config, icon, path);
        // Setting a listener makes the icon consume its taps, so they don't also count as a page
        // click; part tells the banner which icon it was.
        icon.setOnClickListener(v -> banner.dispatchClick(part, position));
        return icon;
    }

    /**
     * Shows a picture from an http(s) URL (the Loading_Icon asset meanwhile), an absolute path or
     * an app asset; one that can't be had shows the Offline_Icon asset. An empty path shows none.
     */
    static void load(final Config config, final ImageView view, final String path) {
        // Returns without touching the view, so it keeps whatever picture it had.
        if (path.isEmpty()) {
            return;
        }
        if (path.startsWith("http")) {
            view.setImageBitmap(asset(config, config.getLoading_icon()));
            // Each http call starts its own thread, keeping the network read off the UI thread.
            new Thread(() -> {
                Bitmap bitmap = null;
                // try-with-resources closes the stream; a bad URL, a network error or undecodable
                // data (decodeStream then returns null) all leave bitmap null.
                try (InputStream in = new URL(path).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // shown as offline below
                }
                final Bitmap loaded = bitmap;
                // Views may only be changed on the UI thread, so the result is posted back to the
                // view.
                view.post(() -> view.setImageBitmap(loaded != null ? loaded : asset(config, config.getOffline_icon())));
            }).start();
        } else {
            // Runs on the calling thread: a leading slash is read as a file path, anything else is
            // looked up as an app asset.
            Bitmap bitmap = path.startsWith("/") ? BitmapFactory.decodeFile(path) : config.getLiveTest().appPath(path);
            view.setImageBitmap(bitmap != null ? bitmap : asset(config, config.getOffline_icon()));
        }
    }

    private static Bitmap asset(Config config, String name) {
        return name.isEmpty() ? null : config.getLiveTest().appPath(name);
    }
}

/*
 * Builds one image page per call: a new centre-cropped ImageView is filled through PageViews.load
 * and wrapped in the shared card and top icons by PageViews.page.
 */
package yt.DeepHost.BannerView.libs.viewHolder;

import android.view.View;
import android.widget.ImageView;

import yt.DeepHost.BannerView.libs.banner.Banner;
import yt.DeepHost.BannerView.libs.data.Config;

/** Image pages: each page a picture filling its card. */
public class ImageViewHolder {
    private final Config config;

    public ImageViewHolder(Config config) {
        this.config = config;
    }

    public View createView(Banner banner, int position, String url) {
        ImageView image = new ImageView(config.getActivity());
        // Crops to fill the card while keeping the picture's aspect ratio.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PageViews.load(config, image, url);
        return PageViews.page(config, banner, position, image);
    }
}

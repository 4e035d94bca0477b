/*
 * Loads images with Glide into ImageViews or as view backgrounds, picking the source from the form
 * of the string. A string starting with "http" loads as a URL with a half-size thumbnail first,
 * any other string containing "/" loads as a local File, and bare names go through the LiveTest's
 * appPath. Each request shows the Config's loading drawable as placeholder and its offline
 * drawable on error, skips the memory cache and turns off animation. If the Config has no
 * LiveTest, nothing is loaded.
 */
package yt.deephost.dynamicrecyclerview.libs.tools;

import android.view.View;
import android.widget.ImageView;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import yt.deephost.dynamicrecyclerview.libs.AppImageTarget;
import yt.deephost.dynamicrecyclerview.libs.BackgroundFileTarget;
import yt.deephost.dynamicrecyclerview.libs.BackgroundUrlTarget;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public class ImageLoader {
    private Config config;

    public ImageLoader(Config config) {
        this.config = config;
    }

    public void loadImage(final String url, final ImageView view) {
        if (url.startsWith("http")) {
            // The placeholder and error drawables both come from the LiveTest, so the method
            // returns early instead of loading without them.
            if(this.config.getLiveTest()==null) return;
            Glide.with(this.config.getContext()).load(url).thumbnail(0.5f).centerCrop().placeholder(this.config.getLiveTest().appDrawable(this.config.getLoading())).error(this.config.getLiveTest().appDrawable(this.config.getOffline())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate()).into(view);

        } else if(url.contains("/")){
            if(this.config.getLiveTest()==null) return;
            Glide.with(this.config.getContext()).load(new File(url)).centerCrop().placeholder(this.config.getLiveTest().appDrawable(this.config.getLoading())).error(this.config.getLiveTest().appDrawable(this.config.getOffline())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate()).into(view);
        } else {
            // Empty strings reach this branch, since they neither start with "http" nor contain
            // "/", and they load nothing.
            if (url.isEmpty() || this.config.getLiveTest()==null) return;
            Glide.with(this.config.getContext()).load(this.config.getLiveTest().appPath(url)).centerCrop().placeholder(this.config.getLiveTest().appDrawable(this.config.getLoading())).error(this.config.getLiveTest().appDrawable(this.config.getOffline())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate()).into(view);
        }
    }
    /**
     * Uses the same source rules as loadImage, but accepts any View. Instead of loading into an
     * ImageView, Glide delivers into a target object built around the view, with a different
     * target class for URL, file and app-image sources.
     */
    public void loadBackground(final String url, final View view) {
        if (url.startsWith("http")) {
            if(this.config.getLiveTest()==null) return;
            Glide.with(this.config.getContext()).load(url).thumbnail(0.5f).centerCrop().placeholder(this.config.getLiveTest().appDrawable(this.config.getLoading())).error(this.config.getLiveTest().appDrawable(this.config.getOffline())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate()).into(new BackgroundUrlTarget(view));
        } else if(url.contains("/")){
            if(this.config.getLiveTest()==null) return;
            Glide.with(this.config.getContext()).load(new File(url)).centerCrop().placeholder(this.config.getLiveTest().appDrawable(this.config.getLoading())).error(this.config.getLiveTest().appDrawable(this.config.getOffline())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate()).into(new BackgroundFileTarget(view));
        } else {
            if (url.isEmpty() || this.config.getLiveTest()==null) return;
            Glide.with(this.config.getContext()).load(this.config.getLiveTest().appPath(url)).centerCrop().placeholder(this.config.getLiveTest().appDrawable(this.config.getLoading())).error(this.config.getLiveTest().appDrawable(this.config.getOffline())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true).dontAnimate()).into(new AppImageTarget(view));
        }
    }
}

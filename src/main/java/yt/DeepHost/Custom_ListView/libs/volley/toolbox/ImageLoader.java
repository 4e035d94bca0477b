package yt.DeepHost.Custom_ListView.libs.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;

import yt.DeepHost.Custom_ListView.tools.LiveTest;

/** Volley's image loader, with a listener that shows the app's own placeholder pictures. */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    /**
     * Puts the loaded bitmap in the view; while loading it shows the picture named loading and on
     * failure the one named offline (asset names read through LiveTest; empty names show nothing).
     */
    public static ImageListener getImageListener(final Context context, final LiveTest test,
            final NetworkImageView view, final String loading, final String offline) {
        return new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    view.setImageBitmap(response.getBitmap());
                } else if (!loading.isEmpty()) {
                    view.setImageBitmap(test.appPath(loading));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!offline.isEmpty()) {
                    view.setImageBitmap(test.appPath(offline));
                }
            }
        };
    }
}

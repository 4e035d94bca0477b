/*
 * Keeps one Volley request queue and one image loader per application context, handed out through
 * getInstance; the loader's bitmap cache lives in memory only.
 */
package yt.DeepHost.Custom_ListView.libs.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import yt.DeepHost.Custom_ListView.libs.volley.toolbox.ImageLoader;

/** The one Volley queue of the app, with an image loader that keeps recent bitmaps in memory. */
public class CustomVolleyRequestQueue {
    private static CustomVolleyRequestQueue instance;

    private final Context context;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private CustomVolleyRequestQueue(Context context) {
        this.context = context;
        requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // The default sizeOf counts entries, so this holds up to 20 bitmaps whatever their
            // byte size and drops the least recently used first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Keyed to the application context so no Activity is held; a different application context
        // replaces the instance, with a new queue and an empty cache.
        if (instance == null || instance.context != app) {
            instance = new CustomVolleyRequestQueue(app);
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}

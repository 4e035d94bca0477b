package yt.DeepHost.BannerView;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LiveTest {


    public final String tag = "LiveTest";
    public final Activity activity;
    public final boolean liveMode;
    public final ComponentContainer container;
    public final Component component;

    /**
     * The container must be non-null here, because its context is read immediately to set
     * activity.
     */
    public LiveTest(ComponentContainer container,Component component,boolean liveTest) {
        this.activity = container.$context();
        this.container = container;
        this.component = component;
        this.liveMode = liveTest;
    }

    public Drawable appDrawable( String path) {

        Drawable dr = null;
        if (liveMode) {
            path = container
                    .$form()
                    .getAssetPath(path);
            // Removing the URI scheme leaves a plain path string that can be wrapped in a File and
            // turned back into a file Uri.
            path = path.replace("file:///",
                    "");
            Log.i(tag, "App Path - " + path);
            final Uri uri = Uri.fromFile(new File(path));
            try (InputStream in = activity
                    .getContentResolver()
                    .openInputStream(uri)) {
                // Try-with-resources closes the stream once decoding finishes; if decoding yields
                // null, that null is returned directly.
                return Drawable
                        .createFromStream(in,
                                null);

            } catch (IOException e) {
                // On an IOException the trace is printed and control falls through to the final
                // return of null.
                e.printStackTrace();
            }

        } else {
            // Outside live mode the path is taken as a name relative to the APK's assets folder,
            // with no prefix handling.
            try (InputStream in = activity
                    .getAssets()
                    .open(path)) {
                return Drawable
                        .createFromStream(in,
                                null);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return dr;
    }
    /**
     * Uses the same two-source lookup as appDrawable but decodes a Bitmap instead; BitmapFactory
     * returns null for data it cannot decode.
     */
    public Bitmap appPath( String path) {

        Bitmap dr = null;
        if (liveMode) {
            path = container
                    .$form()
                    .getAssetPath(path);
            path = path.replace("file:///",
                    "");
            Log.i(tag, "App Path - " + path);
            final Uri uri = Uri.fromFile(new File(path));
            try (InputStream in = activity
                    .getContentResolver()
                    .openInputStream(uri)) {
                return BitmapFactory
                        .decodeStream(in);

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            try (InputStream in = activity
                    .getAssets()
                    .open(path)) {
                return BitmapFactory
                        .decodeStream(in);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return dr;
    }

    /**
     * Exceptions from either branch are swallowed, so callers always receive a usable Typeface,
     * with Typeface.DEFAULT as the fallback.
     */
    public Typeface appTypeface(String path) {
        if (liveMode) {
            String front = container.$form().getAssetPath(path);
            front = front.replace("file:///", "");
            Log.i(tag, "App Path - " + front);
            try {
                final Typeface nf = Typeface.createFromFile(front);
                return nf;
            } catch (Exception e) {
            }
        } else {
            try {
                return Typeface.
                        createFromAsset(activity.getAssets(), path);
            } catch (Exception e) {
            }
        }
        return Typeface.DEFAULT;
    }

    /**
     * Resolves the path inside the extension's own asset area through getAssetPathForExtension,
     * which is why both container and component are required; if either is null, it returns null.
     */
    public Bitmap extensionPath( String path) {
        Bitmap dr = null;
        if (liveMode) {
            if(container==null||component==null){
                return null;
            }
            try {
                path = container
                        .$form()
                        .getAssetPathForExtension(component,path);
                path = path.replace("file:///",
                        "");
                Log.i(tag, "Extension Path - " + path);
                final Uri uri = Uri.fromFile(new File(path));

                try (InputStream in = activity
                        .getContentResolver()
                        .openInputStream(uri)) {
                    return BitmapFactory
                            .decodeStream(in);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            if(container==null||component==null){
                return null;
            }
            try {
                path = container
                        .$form()
                        .getAssetPathForExtension(component,path);
                path = path.replace("file:///android_asset/",
                        "");
                Log.i(tag, "Extension Path - " + path);
                try (InputStream in = activity
                        .getAssets()
                        .open(path)) {
                    return BitmapFactory
                            .decodeStream(in);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return dr;
    }
}

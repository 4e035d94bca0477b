package yt.deephost.dynamicrecyclerview.libs.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Loads drawables, text, bitmaps, fonts and animated movies either from the app's packaged assets
 * or, when isFileSystem is set, from a file path resolved through the form's asset path.
 */
public class LiveTest {
    /**
     * Chosen at construction and never changed: true sends names through the form's asset path,
     * false reads packaged assets.
     */
    private boolean isFileSystem;
    private Context appContext;
    private ComponentContainer container;
    private Component component;

    /**
     * container must be non-null because $context() is called on it here; component is used only
     * by extensionPath.
     */
    public LiveTest(ComponentContainer container, Component component, boolean isFileSystem) {
        this.appContext = container.$context();
        this.container = container;
        this.component = component;
        this.isFileSystem = isFileSystem;
    }

    public Drawable appDrawable(String drawablePath) {
        if (isFileSystem) {
            String filePath = container.$form().getAssetPath(drawablePath).replace("file:///", "");
            try (InputStream in = appContext.getContentResolver().openInputStream(Uri.fromFile(new File(filePath)))) {
                // A null source name is passed, so the drawable gets no name; try-with-resources
                // closes the stream after decoding.
                return Drawable.createFromStream(in, null);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // In asset mode the name is opened relative to the assets root, with no path
            // resolution.
            try (InputStream in = this.appContext.getAssets().open(drawablePath)) {
                return Drawable.createFromStream(in, null);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

     /**
      * Returns a path, not file contents: the resolved path in file mode, or the name unchanged in
      * asset mode.
      */
     public String appJson(String jsonPath) {
        if (isFileSystem) {
            return container.$form().getAssetPath(jsonPath).replace("file:///", "");
        }
        return jsonPath;
    }

     /**
      * Reads the whole text, unlike appJson, which only returns a path.
      */
     public String appJson2(String jsonPath) {
         if (isFileSystem) {
             try {
                 String filePath = container.$form().getAssetPath(jsonPath).replace("file:///", "");
                 // The stripped path is parsed as a Uri, and its path part is what FileReader
                 // opens.
                 Uri uri = Uri.parse(filePath);

                 FileReader fr = new FileReader(uri.getPath());
                 BufferedReader br = new BufferedReader(fr);
                 StringBuilder sb = new StringBuilder();
                 String line;
                 while ((line = br.readLine()) != null) {
                     sb.append(line);
                     // A newline is added after every line, so any non-empty result ends with
                     // "\n", whatever the file's own last line ending was.
                     sb.append("\n");
                 }
                 br.close();
                 return sb.toString();
             } catch (IOException e) {
                 e.printStackTrace();
                 return "";
             }
         } else {
             try (InputStream inputStream = this.appContext.getAssets().open(jsonPath)) {
                 // The buffer is sized from available() and filled by readFully, then decoded as
                 // UTF-8.
                 byte[] buffer = new byte[inputStream.available()];
                 new DataInputStream(inputStream).readFully(buffer);
                 return new String(buffer, StandardCharsets.UTF_8);
             } catch (IOException e) {
                 e.printStackTrace();
                 return "";
             }
         }
     }


    /**
     * Uses the same two-way lookup as appDrawable but decodes a Bitmap; BitmapFactory can also
     * return null for data it cannot decode.
     */
    public Bitmap appPath(String filePath) {
        if (isFileSystem) {
            String path = container.$form().getAssetPath(filePath).replace("file:///", "");
            try (InputStream in = appContext.getContentResolver().openInputStream(Uri.fromFile(new File(path)))) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try (InputStream in = appContext.getAssets().open(filePath)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public Typeface appTypeface(String typefaceFile) {
        if (isFileSystem) {
            String path = container.$form().getAssetPath(typefaceFile)
                    .replace("file:///", "");
            try {
                // Any exception, not only IOException, falls back to Typeface.DEFAULT, so callers
                // get a typeface instead of null.
                return Typeface.createFromFile(path);
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        } else {
            try {
                return Typeface.createFromAsset(appContext.getAssets(), typefaceFile);
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
    }

    /**
     * Returns null when the container or component is missing, whatever isFileSystem is set to.
     */
    public Bitmap extensionPath(String extPath) {
        if (isFileSystem && container != null && component != null) {
            // Extension files are resolved with getAssetPathForExtension and this component, not
            // with getAssetPath.
            String path = container.$form().getAssetPathForExtension(this.component, extPath)
                    .replace("file:///", "");
            Uri uri = Uri.fromFile(new File(path));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else if (container == null || component == null) {
            return null;
        } else {
            String assetPath = container.$form().getAssetPathForExtension(this.component, extPath)
                    .replace("file:///android_asset/", "");
            try (InputStream in = appContext.getAssets().open(assetPath)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * mMoviePath must be non-null, since contains is called on it before anything else.
     */
    public Movie getMovie(String mMoviePath) {
        // A path containing "/storage" anywhere is opened directly as a file. This check comes
        // before isFileSystem, so such paths skip asset resolution in both modes.
        if (mMoviePath.contains("/storage")) {
            Uri uri = Uri.fromFile(new File(mMoviePath));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                return Movie.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else if (isFileSystem) {
            String path = container.$form().getAssetPath(mMoviePath).replace("file:///", "");
            // Only the resolved file-mode path is logged.
            Log.i("LiveTest", "Movie Path - " + path);
            Uri uri = Uri.fromFile(new File(path));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                return Movie.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            try (InputStream in = appContext.getAssets().open(mMoviePath)) {
                // Movie.decodeStream can return null for data it cannot decode, in this branch as
                // in the other two.
                return Movie.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}

// Stand-in for the outside EasyImgCompress image-compression library (no registry serves it):
// only the members ImageCompressor calls. Each picture is decoded with a sample size that keeps
// its longer side within maxPx (scaled to exactly maxPx when matrix compression is on), written
// as JPEG into cacheDir, its quality lowered until it fits maxSize KB when quality compression is
// on; the listener hears of it on the main thread.
package yt.deephost.imagecompressor.libs.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class EasyImgCompress {
  private static final String TAG = "EasyImgCompress";

  private EasyImgCompress() {
  }

  public static SinglePicBuilder withSinglePic(Context context, String path) {
    return new SinglePicBuilder(path);
  }

  public static MultiPicsBuilder withMultiPics(Context context, List<String> paths) {
    return new MultiPicsBuilder(paths);
  }

  /** Hears of one picture's compression. */
  public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File file);

    void onError(String error);
  }

  /** Hears of a list's compression: all done, or some failed (their paths and messages). */
  public interface OnCompressMultiplePicsListener {
    void onStart();

    void onSuccess(List<File> successFiles);

    void onHasError(List<String> failedPaths, List<File> successFiles, List<String> errors);
  }

  /** The settings both builders share, and the compression of one picture. */
  @SuppressWarnings("unchecked")
  public abstract static class Builder<B extends Builder<B>> {
    int maxPx = 1200;
    int maxSize = 200;
    boolean log;
    boolean pxCompress = true;
    boolean qualityCompress = true;
    boolean forcePxCompress;
    boolean reserveRaw = true;
    int unCompressMinPx = 1000;
    String cacheDir;
    boolean matrixCompress;
    final Handler main = new Handler(Looper.getMainLooper());

    public B maxPx(int maxPx) {
      this.maxPx = maxPx;
      return (B) this;
    }

    /** In KB. */
    public B maxSize(int maxSize) {
      this.maxSize = maxSize;
      return (B) this;
    }

    public B enableLog(boolean log) {
      this.log = log;
      return (B) this;
    }

    public B enablePxCompress(boolean pxCompress) {
      this.pxCompress = pxCompress;
      return (B) this;
    }

    public B enableQualityCompress(boolean qualityCompress) {
      this.qualityCompress = qualityCompress;
      return (B) this;
    }

    /** Scale even pictures whose longer side is below unCompressMinPx. */
    public B forcePxCompress(boolean forcePxCompress) {
      this.forcePxCompress = forcePxCompress;
      return (B) this;
    }

    /** Keep the original file when it already fits maxPx and maxSize. */
    public B enableReserveRaw(boolean reserveRaw) {
      this.reserveRaw = reserveRaw;
      return (B) this;
    }

    public B unCompressMinPx(int unCompressMinPx) {
      this.unCompressMinPx = unCompressMinPx;
      return (B) this;
    }

    public B cacheDir(String cacheDir) {
      this.cacheDir = cacheDir;
      return (B) this;
    }

    public B enableMatrixCompress(boolean matrixCompress) {
      this.matrixCompress = matrixCompress;
      return (B) this;
    }

    /** Compresses one picture into cacheDir; the message of the exception says what went wrong. */
    File compress(String path) throws IOException {
      if (path == null || path.isEmpty()) {
        throw new IOException("The image path is empty");
      }
      File raw = new File(path);
      if (!raw.isFile()) {
        throw new IOException("Not an image file: " + path);
      }
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, bounds);
      int longer = Math.max(bounds.outWidth, bounds.outHeight);
      if (longer <= 0) {
        throw new IOException("Can't decode the image: " + path);
      }
      boolean scale = pxCompress && longer > maxPx && (forcePxCompress || longer >= unCompressMinPx);
      File dir = new File(cacheDir);
      dir.mkdirs();
      String name = raw.getName().replaceFirst("\\.[^.]*$", "");
      if (!scale && reserveRaw && raw.length() <= maxSize * 1024L) {
        File copy = new File(dir, name + "-" + System.currentTimeMillis() + raw.getName().substring(name.length()));
        Files.copy(raw.toPath(), copy.toPath());
        return copy;
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = 1;
      if (scale) {
        // matrix: the last halving that stays at or above maxPx, then an exact scale down
        while (matrixCompress ? longer / (options.inSampleSize * 2) >= maxPx : longer / options.inSampleSize > maxPx) {
          options.inSampleSize *= 2;
        }
      }
      Bitmap bitmap = BitmapFactory.decodeFile(path, options);
      if (bitmap == null) {
        throw new IOException("Can't decode the image: " + path);
      }
      int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
      if (scale && matrixCompress && decodedLonger > maxPx) {
        float factor = maxPx / (float) decodedLonger;
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
            Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
      }
      int quality = 90;
      ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
      while (qualityCompress && jpeg.size() > maxSize * 1024L && quality > 10) {
        quality -= 10;
        jpeg.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
      }
      File out = new File(dir, name + "-" + System.currentTimeMillis() + ".jpg");
      try (OutputStream stream = new FileOutputStream(out)) {
        jpeg.writeTo(stream);
      }
      if (log) {
        Log.d(TAG, path + " (" + raw.length() + " B) -> " + out + " (" + out.length() + " B, quality " + quality + ")");
      }
      return out;
    }
  }

  public static final class SinglePicBuilder extends Builder<SinglePicBuilder> {
    private final String path;
    private OnCompressSinglePicListener listener;

    SinglePicBuilder(String path) {
      this.path = path;
    }

    public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
      this.listener = listener;
      return this;
    }

    public void start() {
      listener.onStart();
      new Thread(() -> {
        try {
          File file = compress(path);
          main.post(() -> listener.onSuccess(file));
        } catch (IOException e) {
          main.post(() -> listener.onError(e.getMessage()));
        }
      }).start();
    }
  }

  public static final class MultiPicsBuilder extends Builder<MultiPicsBuilder> {
    private final List<String> paths;
    private OnCompressMultiplePicsListener listener;

    MultiPicsBuilder(List<String> paths) {
      this.paths = paths;
    }

    public MultiPicsBuilder setOnCompressMultiplePicsListener(OnCompressMultiplePicsListener listener) {
      this.listener = listener;
      return this;
    }

    public void start() {
      listener.onStart();
      new Thread(() -> {
        List<File> done = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        for (String path : paths) {
          try {
            done.add(compress(path));
          } catch (IOException e) {
            failed.add(path);
            errors.add(e.getMessage());
          }
        }
        main.post(() -> {
          if (failed.isEmpty()) {
            listener.onSuccess(done);
          } else {
            listener.onHasError(failed, done, errors);
          }
        });
      }).start();
    }
  }
}

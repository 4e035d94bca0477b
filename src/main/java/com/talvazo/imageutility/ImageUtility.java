/*
 * An App Inventor non-visible component that loads images from a source URI through Universal
 * Image Loader's shared ImageLoader singleton. The image goes either into an Image component or
 * onto the background of an arrangement's first child, and loading start, progress, completion and
 * failure are raised as events. Designer properties store caching flags, placeholder drawables and
 * a scale mode in fields, which each load method reads when it builds its DisplayImageOptions.
 * Every load and cache method calls init on the singleton with a freshly built configuration
 * before using it; the two clearing methods call no init. Disk-cached files can be checked,
 * deleted or copied to a chosen path.
 */
package com.talvazo.imageutility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.util.MediaUtil;
import com.google.appinventor.components.runtime.util.ViewUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class ImageUtility extends AndroidNonvisibleComponent {

	public Context context;
	public ComponentContainer container; // Container holding this component

	/**
	 * Assigned from the singleton by the cache methods; imageCache loads through it.
	 */
	public ImageLoader imageLoader;
	/**
	 * Built and stored only by imageCache; the other load methods use local options.
	 */
	public DisplayImageOptions displayImageOptions;

	public boolean cacheMemory = true; // Store the image cache in the memory
	public boolean cacheDisk = true; // Store the image in Cache Storage
	public Drawable imageLoading; // Image when the image is loading
	public Drawable imageError; // Image when the image failed to load

	public boolean scaleAutomatic = true; // Automatic adjustment of image scale based on scaleType
	/**
	 * Kept to one of the eight ImageView.ScaleType names by the scaleType(String) setter, which
	 * turns any other value into CENTER_CROP. LoadImageAsync reads it when scaleAutomatic is true.
	 */
	public String scaleType = "CENTER_CROP"; // scaleType value

	/**
	 * The container's form is used again later to load placeholder assets, and its context is what
	 * every ImageLoaderConfiguration is built from.
	 */
	public ImageUtility(ComponentContainer container) {
		super(container.$form());

		this.container = container;
		context = container.$context();

	}

	/**
	 * Maps a scale name to the matching ImageView.ScaleType on the Image's view, so getView must
	 * return an ImageView. Unknown names fall back to CENTER_CROP, and a null name throws
	 * NullPointerException from the string switch.
	 */
	public void scaleType(Image imageComponent, String scaleType) {
		ImageView imageView = (ImageView) imageComponent.getView();

		switch (scaleType) {
			case "MATRIX":
				imageView.setScaleType(ImageView.ScaleType.MATRIX);
				break;
			case "FIT_XY":
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				break;
			case "FIT_START":
				imageView.setScaleType(ImageView.ScaleType.FIT_START);
				break;
			case "FIT_CENTER":
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				break;
			case "FIT_END":
				imageView.setScaleType(ImageView.ScaleType.FIT_END);
				break;
			case "CENTER":
				imageView.setScaleType(ImageView.ScaleType.CENTER);
				break;
			case "CENTER_CROP":
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				break;
			case "CENTER_INSIDE":
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				break;
			default:
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				break;
		}

	}

	//
	// COPY THE CACHE FILE TO ANOTHER FILE
	//
	public static void copyFile(File sourcefile, File targetfile) throws Exception {
		// Missing parent directories and an empty target are created first. getParentFile is
		// dereferenced, so the target path must include a directory.
		if (!targetfile.getParentFile().exists()) {
			targetfile.getParentFile().mkdirs();
		}
		if (!targetfile.exists()) {
			targetfile.createNewFile();
		}
		FileChannel inputChannel = null;
		FileChannel outputChannel = null;
		try {
			// FileOutputStream truncates an existing target, so the copy replaces its contents.
			inputChannel = new FileInputStream(sourcefile).getChannel();
			outputChannel = new FileOutputStream(targetfile).getChannel();
			// A single transfer from position 0 for the source's full size; an exception inside
			// the try closes the channels and reaches the caller.
			outputChannel.transferFrom(inputChannel, 0, inputChannel.size());

		} catch (Exception e) {
			throw e;
		} finally {
			// A channel is closed only if it was opened; when opening the source fails, both are
			// still null.
			if (inputChannel != null)
				inputChannel.close();

			if (outputChannel != null)
				outputChannel.close();

		}

	}

	@SimpleEvent(description = "When the image starts loading. src returns the URL of the image.")
	public void loadingStarted(String src) {
		// The event methods are called from ImageLoader listener callbacks, and dispatchEvent
		// passes the event name and arguments on to the app's event handlers.
		EventDispatcher.dispatchEvent(this, "loadingStarted", src);
	}

	@SimpleEvent(description = "When the image is loaded. src returns the URL of the image.")
	public void loadingCompleted(String src) {
		EventDispatcher.dispatchEvent(this, "loadingCompleted", src);
	}

	@SimpleEvent(description = "While the image is loading. src returns the URL of the image, returns the current size of the image in bytes, total returns the total size in bytes of the loaded image.")
	public void progressUpdate(String src, int current, int total) {
		// current and total are the byte counts that the loader's progress listener reports.
		EventDispatcher.dispatchEvent(this, "progressUpdate", src, current, total);
	}

	@SimpleEvent(description = "When the image failed to load. src returns the URL of the image.")
	public void loadingFailed(String src) {
		EventDispatcher.dispatchEvent(this, "loadingFailed", src);
	}

	@SimpleEvent(description = "When the image is stored in storage. path returns the file directory & src return URL of the image.")
	public void saveCacheImage(String src, String path) {
		EventDispatcher.dispatchEvent(this, "saveCacheImage", src, path);
	}

	@SimpleFunction
	public void imageScale(Image imageComponent, String scaleType) {
		// Applies a scale immediately without changing the stored scaleType property. A later
		// LoadImageAsync with scaleAutomatic on overrides it.
		scaleType(imageComponent, scaleType);
	}

	@SimpleFunction
	public void LoadImageAsync(final Image imageComponent, String src) {

		// The stored scale is applied before loading starts, so the placeholder is drawn with it
		// too.
		if (scaleAutomatic) {
			scaleType(imageComponent, scaleType);
		}

		ImageView imageView = (ImageView) imageComponent.getView();

		ImageLoaderConfiguration config = null;

		// Three loader threads at priority NORM_PRIORITY - 2, which is 5 - 2 = 3.
		// denyCacheImageMultipleSizesInMemory keeps one decoded size per URI in the memory cache.
		config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().build();

		// Property fields are read at call time, so a change only affects later loads. The
		// placeholders are null when no asset was set.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(cacheMemory).cacheOnDisk(cacheDisk)
				.showImageOnLoading(imageLoading).showImageOnFail(imageError).build();

		ImageLoader.getInstance().init(config);
		// displayImage puts the bitmap on the ImageView itself; the listener only turns callbacks
		// into events, and cancellation raises none.
		ImageLoader.getInstance().displayImage(src, imageView, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				loadingStarted(imageUri);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				loadingFailed(imageUri);
			}

			@Override
			public void onLoadingComplete(String src, View view, Bitmap loadedImage) {

				loadingCompleted(src);

			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		}, new ImageLoadingProgressListener() {
			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {

				progressUpdate(imageUri, current, total);

			}
		});

	}

	@SimpleFunction
	public void LoadArrangementAsync(final HVArrangement component, String src) {
		ImageLoaderConfiguration config = null;

		// Built the same way as in LoadImageAsync.
		config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().build();

		// No placeholders here, because loadImage has no target view; the listener applies them
		// itself.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(cacheMemory).cacheOnDisk(cacheDisk)
				.build();

		ImageLoader.getInstance().init(config);
		// loadImage only decodes the image. Each callback sets the loading drawable, the error
		// drawable or the bitmap as the background of the arrangement's first child, and
		// getChildAt(0) returns null if there is no child.
		ImageLoader.getInstance().loadImage(src, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				loadingStarted(imageUri);
				ViewUtil.setBackgroundImage(((ViewGroup) component.getView()).getChildAt(0), imageLoading);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				loadingFailed(imageUri);
				ViewUtil.setBackgroundImage(((ViewGroup) component.getView()).getChildAt(0), imageError);
			}

			@Override
			public void onLoadingComplete(String src, View view, Bitmap loadedImage) {

				loadingCompleted(src);
				ViewUtil.setBackgroundDrawable(((ViewGroup) component.getView()).getChildAt(0),
						new BitmapDrawable(loadedImage));

			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});

	}

	//
	// This will save the cache file to the destined dir
	//

	@SimpleFunction
	public void saveCacheImage(String src, String dirDest, String fileName) {

		// This three-argument overload copies the file; the two-argument saveCacheImage raises the
		// event.
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
		imageLoader.init(config);

		// getDiskCache().get(src) gives the file the disk cache uses for that URI. Nothing is
		// copied, and no event fires, unless that file exists.
		if (ImageLoader.getInstance().getDiskCache().get(src).exists()) {
			String newFileDir = "";

			// An empty fileName uses the cache file's own name plus ".png": dirDest
			// "/sdcard/Pictures/" with cache name "12345" gives "/sdcard/Pictures/12345.png".
			// dirDest is joined as is, so it needs a trailing separator. A null fileName takes the
			// else branch and appends "null".
			if (Objects.equals(fileName, "")) {
				newFileDir = dirDest + ImageLoader.getInstance().getDiskCache().get(src).getName() + ".png";
			} else {
				newFileDir = dirDest + fileName;
			}
			File dstFile = new File(newFileDir);

			// Copy failures are swallowed, so the caller only learns of success through the event.
			try {
				copyFile(ImageLoader.getInstance().getDiskCache().get(src), dstFile);
				// The event fires only when the copy completed and the target file exists.
				if (dstFile.exists()) {
					saveCacheImage(src, dstFile.getPath());
				}
			} catch (Exception e) {
			}
		}
	}

	@SimpleFunction
	public void imageCache(String src) {
		// Fills the caches without displaying anything; only the events report the outcome. The
		// options are also kept in displayImageOptions.
		imageLoader = ImageLoader.getInstance();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
		imageLoader.init(config);

		displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(cacheMemory).cacheOnDisk(cacheDisk)
				.build();

		imageLoader.loadImage(src, displayImageOptions, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				loadingStarted(imageUri);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				loadingFailed(imageUri);
			}

			@Override
			public void onLoadingComplete(String src, View view, Bitmap loadedImage) {

				loadingCompleted(src);

			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});

	}

	@SimpleFunction
	public void imageCacheDelete(String src) {
		// Deletes only the disk cache file for src, not any memory cache entry. The result of
		// delete and any exception are ignored.
		try {
			imageLoader = ImageLoader.getInstance();

			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
			imageLoader.init(config);
			ImageLoader.getInstance().getDiskCache().get(src).delete();
		} catch (Exception e) {
		}

	}

	@SimpleFunction
	public boolean ImageExists(String src) {
		// Checks only the disk cache, so an image held only in memory returns false. Exceptions
		// here reach the caller.
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
		imageLoader.init(config);
		return ImageLoader.getInstance().getDiskCache().get(src).exists();

	}

	@SimpleFunction
	public void clearCacheDisk() {
		try {
			// No init is called here, so this relies on an earlier call having initialised the
			// singleton; any exception is swallowed.
			ImageLoader.getInstance().clearDiskCache();
		} catch (Exception e) {
		}
	}

	@SimpleFunction
	public void clearCacheMemory() {
		try {
			// Same as clearCacheDisk, but empties the memory cache.
			ImageLoader.getInstance().clearMemoryCache();
		} catch (Exception e) {
		}
	}

	@DesignerProperty(editorType = "boolean", defaultValue = "True")
	@SimpleProperty(userVisible = true)
	public void cacheMemory(boolean enabled) {
		// Read when a later load builds its options; loads already started keep their own flags.
		cacheMemory = enabled;
	}

	@DesignerProperty(editorType = "boolean", defaultValue = "True")
	@SimpleProperty(userVisible = true)
	public void cacheDisk(boolean enabled) {
		cacheDisk = enabled;
	}

	@DesignerProperty(defaultValue = "", editorType = "asset")
	@SimpleProperty(userVisible = false)
	public void onLoading(String name) {
		try {
			// Resolves the asset name through MediaUtil against the form. Any failure, such as a
			// missing asset, leaves imageLoading null.
			imageLoading = MediaUtil.getBitmapDrawable(container.$form(), name);
		} catch (Exception e) {
			imageLoading = null;
		}

	}

	@DesignerProperty(defaultValue = "", editorType = "asset")
	@SimpleProperty(userVisible = false)
	public void onError(String name) {
		try {
			// Same handling as onLoading, for the drawable shown when a load fails.
			imageError = MediaUtil.getBitmapDrawable(container.$form(), name);
		} catch (Exception e) {
			imageError = null;
		}

	}

	@DesignerProperty(editorType = "boolean", defaultValue = "True")
	@SimpleProperty(userVisible = true)
	public void scaleAutomatic(boolean enabled) {
		// When false, LoadImageAsync leaves the view's current scale type unchanged.
		scaleAutomatic = enabled;
	}

	@DesignerProperty(editorType = "choices", defaultValue = "CENTER_CROP", editorArgs = {
			"MATRIX", "FIT_XY", "FIT_START", "FIT_CENTER", "FIT_END", "CENTER", "CENTER_CROP", "CENTER_INSIDE" })
	@SimpleProperty(userVisible = true)
	public void scaleType(String name) {
		// Matching is exact and case-sensitive, so "fit_xy" is stored as CENTER_CROP. The eight
		// accepted names are stored unchanged, and a null name throws NullPointerException.
		switch (name) {
			case "MATRIX":
				scaleType = name;
				break;
			case "FIT_XY":
				scaleType = name;
				break;
			case "FIT_START":
				scaleType = name;
				break;
			case "FIT_CENTER":
				scaleType = name;
				break;
			case "FIT_END":
				scaleType = name;
				break;
			case "CENTER":
				scaleType = name;
				break;
			case "CENTER_CROP":
				scaleType = name;
				break;
			case "CENTER_INSIDE":
				scaleType = name;
				break;
			default:
				scaleType = "CENTER_CROP";
				break;
		}

	}

	@SimpleProperty()
	public boolean cacheMemory() {
		return cacheMemory;
	}

	@SimpleProperty()
	public boolean cacheDisk() {
		return cacheDisk;
	}

	@SimpleProperty()
	public boolean scaleAutomatic() {
		return scaleAutomatic;
	}

	@SimpleProperty()
	public String scaleType() {
		// Reports the normalised name, for example CENTER_CROP after an unknown value was set.
		return scaleType;
	}

}

/*
 * An App Inventor non-visible component that compresses images with EasyImgCompress and copies the
 * results to folders the caller picks. Property setters write into one shared Config. Each
 * compress call reads that Config when it builds its request, so a change applies to the next call
 * only. Results come back through listener objects that are given self, and the on* methods pass
 * them to EventDispatcher as block events. The save methods copy files byte by byte, then raise
 * their own events with the new paths.
 */
package yt.deephost.imagecompressor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import yt.deephost.imagecompressor.data.Config;
import yt.deephost.imagecompressor.libs.SingleCompressListener;
import yt.deephost.imagecompressor.libs.MultipleCompressListener;
import yt.deephost.imagecompressor.libs.imgcompress.EasyImgCompress;
import yt.deephost.imagecompressor.libs.imgcompress.util.GBMBKBUtil;
import yt.deephost.imagecompressor.libs.CompressNotice;

public class ImageCompressor extends AndroidNonvisibleComponent {


    /**
     * Handed to the listener objects so they can raise events on this component.
     */
    public ImageCompressor self;
    /**
     * True when the form is a ReplForm; passed on to CompressNotice.
     */
    private boolean inRepl;
    private Activity activity;
    /**
     * Starting values, handed to Config in the constructor; after that, compression reads only
     * Config.
     */
    private int unCompressMinPx = 1000;
    private int maxPx = 1200;
    private int maxSize = 200;
    private boolean enablePxCompress = true;
    private boolean enableQualityCompress = true;
    private boolean forcePxCompress = true;
    private boolean enableReserveRaw = true;
    private String cacheFolder = "ImageCompress";

    /**
     * The one settings holder shared by every setter and every compress call.
     */
    private Config config;

    public ImageCompressor(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        self = this;
        if (container.$form() instanceof ReplForm) {
            this.inRepl = true;
        }

        // The cache lives at <external Pictures dir>/ImageCompress; mkdir creates only that last
        // level.
        File mFile = new File(activity.getExternalFilesDir("Pictures") + File.separator + cacheFolder);
        if(!mFile.exists()){
            mFile.mkdir();
        }

        // The sixth argument, false, is enableMatrixCompress, which has no starting field here.
        this.config = new Config(container.$form(),
                unCompressMinPx,
                maxPx,
                maxSize,
                enablePxCompress,
                false,
                enableQualityCompress,
                forcePxCompress,
                enableReserveRaw,
                cacheFolder,
                mFile.getPath());
    }


    /**
     * Recomputes cacheDir from the new folder name, so CacheDirPath and later compressions use the
     * new folder; the old folder and its files are left in place.
     */
    public void CacheFolder(String cacheFolder) {
        config.setCacheFolder(cacheFolder);

        File mFile = new File(config.getContext().getExternalFilesDir("Pictures") + File.separator + cacheFolder);
        if(!mFile.exists()){
            mFile.mkdir();
        }

        config.setCacheDir(mFile.getPath());
    }

    public String CacheDirPath() {
        return config.getCacheDir();
    }

    public void EnablePxCompress(boolean enablePxCompress) {
        config.setEnablePxCompress(enablePxCompress);
    }


    public void EnableQualityCompress(boolean enableQualityCompress) {
        config.setEnableQualityCompress(enableQualityCompress);
    }

    public void UnCompressMinPx(int unCompressMinPx) {
        config.setUnCompressMinPx(unCompressMinPx);
    }

    public void EnableReserveRaw(boolean enableReserveRaw) {
        config.setEnableReserveRaw(enableReserveRaw);
    }


    /**
     * Also updates the field, but compression reads the value from config.
     */
    public void ForcePxCompress(boolean forcePxCompress) {
        this.forcePxCompress = forcePxCompress;
        config.setForcePxCompress(forcePxCompress);
    }

    public void MaxPx(int maxPx) {
        config.setMaxPx(maxPx);
    }

    public void MaxSize(int maxSize) {
        config.setMaxSize(maxSize);
    }

    public void EnableMatrixCompress(boolean enableMatrixCompress) {
        config.setEnableMatrixCompress(enableMatrixCompress);
    }


    /**
     * Empties the cache folder under the external Pictures directory, the one CacheDirPath reports.
     */
    public void clearCache() {
        // Deletes the folder itself along with its contents, then recreates it empty; if deletion
        // stops partway, mkdir finds the folder still there and the leftovers stay.
        File mFile = new File(config.getContext().getExternalFilesDir("Pictures") + File.separator + config.getCacheFolder());
        if (mFile.isDirectory()) {
            deleteRecursive(mFile);
        }
        mFile.mkdir();
    }

    /**
     * Returns "" for a path that does not exist; otherwise the byte length formatted by
     * GBMBKBUtil.
     */
    public String GetFileSize(String file) {
        File mFile = new File(file);
        if (mFile.exists()) {
            return GBMBKBUtil.getSize(mFile.length());
        }
        return "";
    }

    /**
     * Paths are passed in list order; results arrive through MultipleCompressListener, and the
     * notice is built after the request is started.
     */
    public void multipleImageCompress(YailList pathlist) {
        EasyImgCompress.withMultiPics(config.getContext(), Arrays.asList(pathlist.toStringArray()))
                .maxPx(config.getMaxPx())          //Maximum pixel
                .maxSize(config.getMaxSize())       //of the picture Maximum bytes, in kb
                .enableLog(true)                     //Debug log on & off Switch
                .enablePxCompress(config.getEnablePxCompress())        //whether to scale the picture proportionally
                .enableQualityCompress(config.getEnableQualityCompress())     //whether to compress the quality of the picture
                .forcePxCompress(config.getForcePxCompress())         //when it is turned on, PX will be compressed to a fixed size regardless of its size, otherwise, it will be compressed after the threshold is reached
                .enableReserveRaw(config.getEnableReserveRaw())        //whether to allow attempts to compress a raw image
                .unCompressMinPx(config.getUnCompressMinPx())        //minimum threshold for uncompressed images
                .cacheDir(config.getCacheDir())     // Set the temporary storage directory for compressed files.
                .enableMatrixCompress(config.getEnableMatrixCompress())    //enables forceMatrixCompress for single images or multiple images
                .setOnCompressMultiplePicsListener(new MultipleCompressListener(self)).start();

        showNotice();
    }

    /**
     * Synchronized on this, the same monitor SaveMultipleImage holds.
     */
    public synchronized void singleImageCompress(String imagePath) {
        EasyImgCompress
                .withSinglePic(config.getContext(), imagePath)
                .maxPx(config.getMaxPx())          //Maximum pixel
                .maxSize(config.getMaxSize())       //of the picture Maximum bytes, in kb
                .enableLog(true)                     //Debug log on & off Switch
                .enablePxCompress(config.getEnablePxCompress())        //whether to scale the picture proportionally
                .enableQualityCompress(config.getEnableQualityCompress())     //whether to compress the quality of the picture
                .forcePxCompress(config.getForcePxCompress())         //when it is turned on, PX will be compressed to a fixed size regardless of its size, otherwise, it will be compressed after the threshold is reached
                .enableReserveRaw(config.getEnableReserveRaw())        //whether to allow attempts to compress a raw image
                .unCompressMinPx(config.getUnCompressMinPx())       //minimum threshold for uncompressed images
                .cacheDir(config.getCacheDir())     // Set the temporary storage directory for compressed files.
                .enableMatrixCompress(config.getEnableMatrixCompress())    //enables forceMatrixCompress for single images or multiple images
                .setOnCompressSinglePicListener(new SingleCompressListener(self)).start();

        showNotice();
    }


    /**
     * Decodes the whole file on the calling thread; with a null component or view nothing happens,
     * and a file BitmapFactory cannot decode gives a null bitmap, which clears the image.
     */
    public void ShowImage(Image imageComponent, String imagePath) {
        if (imageComponent != null) {
            ImageView mImageView = (ImageView) imageComponent.getView();
            if (mImageView != null) {
                mImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            }
        }
    }

    public void SaveCompressImage(String file, String targetPath, String name) {
        try {
            File oldFile = new File(file);
            // Missing folders are created; the returned path is absolute.
            targetPath = makeDirs(targetPath);
            File newFile = new File(targetPath + File.separator + name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Files.newOutputStream with no options creates the file or truncates an existing
                // one, so a file already at that name is overwritten.
                try (InputStream inputStream = Files.newInputStream(oldFile.toPath());
                     OutputStream outputStream = Files.newOutputStream(newFile.toPath())) {
                    byte[] b = new byte[1024];
                    int len;
                    while ((len = inputStream.read(b)) != -1) {
                        outputStream.write(b, 0, len);
                    }
                    // The streams are closed on an exception during the copy too, which is only
                    // printed.
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                }

                // Raised only after the copy finished without an exception; an exception is
                // printed and no event is raised.
                self.onSaveCompressImage(newFile.getPath());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each file to targetPath under a generated name, then raises one event listing the
     * paths it added, in input order.
     */
    public void SaveMultipleImage(YailList list, String targetPath, String Format) {
        synchronized (this) {
            List<String> pathlist = new ArrayList<>(Arrays.asList(list.toStringArray()));
            List<String> nameList = new ArrayList<>();
            List<String> listuri = new ArrayList<>();
            // One timestamp is shared by every file in the batch, so the names differ only by
            // index.
            String name = "compress-" + System.currentTimeMillis();
            for (int i = 0; i < pathlist.size(); i++) {
                // Format "jpg" at i = 0 gives "compress-<millis>-001.jpg"; a Format that already
                // starts with "." is appended as is, so ".png" gives "...-001.png".
                String fileName = Format.startsWith(".") ? name + "-" + formatIndex(i) + Format : name + "-" + formatIndex(i) + "." + Format;
                nameList.add(fileName);
            }

            for (int i = 0; i < pathlist.size(); i++) {
                String file = pathlist.get(i);
                String fileName = nameList.get(i);
                try {
                    File oldFile = new File(file);
                    // Called on each pass; after the first, targetPath is already absolute.
                    targetPath = makeDirs(targetPath);
                    File newFile = new File(targetPath + File.separator + fileName);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Re-entering the monitor already held by the outer block is allowed and
                        // changes nothing.
                        synchronized (this) {
                            try (InputStream inputStream = Files.newInputStream(oldFile.toPath());
                                 OutputStream outputStream = Files.newOutputStream(newFile.toPath())) {
                                byte[] b = new byte[1024];
                                int len;
                                while ((len = inputStream.read(b)) != -1) {
                                    outputStream.write(b, 0, len);
                                }
                                inputStream.close();
                                outputStream.flush();
                                outputStream.close();
                            }
                        }
                    } else {
                        // Shown once for each file in the list.
                        Toast.makeText(activity, "Not Support", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }
                // A file whose copy failed is left out; one whose copy was unsupported is still
                // added.
                listuri.add(targetPath + File.separator + fileName);
            }
            // Fires even when no path was added, with an empty list.
            self.onSaveMultipleImage(listuri);
        }
    }

    /**
     * Index 0 gives "001" and 9 gives "010"; from index 999 the result has four digits, "1000".
     */
    private static String formatIndex(int index) {
        // index 从 0 开始
        return String.format("%03d", (index + 1));
        // 补零之后就可以按照字符串英文字母排序，文件按名字排序时才不会乱
    }

    /**
     * mkdirs also creates missing parents; the absolute form of the path is returned whether or
     * not creation succeeded, and a relative path resolves against the process working directory.
     */
    public String makeDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    //EVENTS
    public void onSingleImageCompress(String compressImage) {
        // Each on* method passes its arguments unchanged to EventDispatcher, with its own method
        // name as the event name.
        EventDispatcher.dispatchEvent(this, "onSingleImageCompress", compressImage);
    }

    public void onMultipleImageCompress(List<String> compressImage) {
        EventDispatcher.dispatchEvent(this, "onMultipleImageCompress", compressImage);
    }

    public void onSingleImageError(String error) {
        EventDispatcher.dispatchEvent(this, "onSingleImageError", error);
    }

    public void onSaveCompressImage(String savePath) {
        EventDispatcher.dispatchEvent(this, "onSaveCompressImage", savePath);
    }

    public void onMultipleImageError(List<String> originImageList, List<String> compressImageList, List<String> error) {
        EventDispatcher.dispatchEvent(this, "onMultipleImageError", originImageList, compressImageList, error);
    }

    public void onSaveMultipleImage(List<String> savePath) {
        EventDispatcher.dispatchEvent(this, "onSaveMultipleImage", savePath);
    }

    public void onStartCompress() {
        EventDispatcher.dispatchEvent(this, "onStartCompress");
    }


    //OTHERS

    private boolean deleteRecursive(File dirFile) {
        // Depth-first: children are deleted before their directory, because File.delete does not
        // remove a non-empty directory, and the walk stops at the first failed delete, returning
        // false.
        if (dirFile.isDirectory()) {
            String[] children = dirFile.list();
            // list() returns null when the directory cannot be read, and requireNonNull then
            // throws NullPointerException.
            for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                boolean success = deleteRecursive(new File(dirFile, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return Objects.requireNonNull(dirFile).delete();
    }

    private void showNotice() {
        // Nothing is shown when there is no activity; otherwise a CompressNotice is built with the
        // component title, the activity and inRepl.
        if (activity != null) {
            List<String> Notice = new ArrayList<>();
            CompressNotice mNB = new CompressNotice("Image Compressor", activity, inRepl);
        }
    }

}

/*
 * Forwards one picture's compression start, result and error to the ImageCompressor component,
 * giving the result as the compressed file's absolute path.
 */
package yt.deephost.imagecompressor.libs;

import java.io.File;

import yt.deephost.imagecompressor.ImageCompressor;
import yt.deephost.imagecompressor.libs.imgcompress.EasyImgCompress;

/** Raises the component's events for one picture's compression. */
public class SingleCompressListener implements EasyImgCompress.OnCompressSinglePicListener {
    private final ImageCompressor component;

    public SingleCompressListener(ImageCompressor component) {
        this.component = component;
    }

    @Override
    public void onStart() {
        component.onStartCompress();
    }

    @Override
    public void onSuccess(File file) {
        // The component receives only the path string, never the File itself.
        component.onSingleImageCompress(file.getAbsolutePath());
    }

    @Override
    public void onError(String error) {
        component.onSingleImageError(error);
    }
}

/*
 * Adapts the compressor's multiple-picture callbacks to the ImageCompressor component. Start, full
 * success and partial failure each call one component method, with File lists turned into absolute
 * path strings first.
 */
package yt.deephost.imagecompressor.libs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import yt.deephost.imagecompressor.ImageCompressor;
import yt.deephost.imagecompressor.libs.imgcompress.EasyImgCompress;

/** Raises the component's events for a list's compression, with the files as paths. */
public class MultipleCompressListener implements EasyImgCompress.OnCompressMultiplePicsListener {
    private final ImageCompressor component;

    public MultipleCompressListener(ImageCompressor component) {
        this.component = component;
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    private static List<String> paths(List<File> files) {
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    @Override
    public void onStart() {
        component.onStartCompress();
    }

    @Override
    public void onSuccess(List<File> successFiles) {
        component.onMultipleImageCompress(paths(successFiles));
    }

    @Override
    public void onHasError(List<String> failedPaths, List<File> successFiles, List<String> errors) {
        // Failed paths and error messages pass through as they are; only the successful files are
        // converted to paths.
        component.onMultipleImageError(failedPaths, paths(successFiles), errors);
    }
}

package yt.deephost.customrecyclerview.libs.bumptech.glide.util;

import android.view.View;

import java.util.Arrays;

import yt.deephost.customrecyclerview.libs.ViewSizeTarget;
import yt.deephost.customrecyclerview.libs.bumptech.glide.ListPreloader;
import yt.deephost.customrecyclerview.libs.bumptech.glide.request.target.SizeReadyCallback;

/**
 * A helper class that can give the size of a View asynchronously.
 *
 * <p>The {@link ViewSizeTarget} used internally only supports a single View at a time.
 */
public class ViewPreloadSizeProvider implements ListPreloader.PreloadSizeProvider, SizeReadyCallback {
    private int[] size;
    private ViewSizeTarget viewTarget;

    public ViewPreloadSizeProvider() {}

    /**
     * Constructs a new instance that will use the given view to automatically determine the size of
     * the future target.
     *
     * @see #setView(View)
     */
    public ViewPreloadSizeProvider(View view) {
        // Measuring starts at once; this instance is the callback that receives the size.
        viewTarget = new ViewSizeTarget(view);
        viewTarget.getSize(this);
    }

    @Override
    public int[] getPreloadSize(Object item, int adapterPosition, int itemPosition) {
        // Returns null until a size has been measured, so callers must handle a missing size. A
        // copy is handed out so a caller cannot alter the stored width and height.
        return size == null ? null : Arrays.copyOf(size, size.length);
    }

    @Override
    public void onSizeReady(int width, int height) {
        // Stored as {width, height}; getPreloadSize relies on this order.
        this.size = new int[] {width, height};
        // Dropping the target marks measuring as done, so setView will not start another
        // measurement once size is set.
        this.viewTarget = null;
    }

    /**
     * Sets the {@link View} from which the target size will be determined.
     *
     * @param view Target view for which the size is being determined.
     */
    public void setView(View view) {
        // Only determine the size once.
        if (size == null && viewTarget == null) {
            // Only reached when no size is known and no measurement is pending, so at most one
            // view is measured at a time.
            viewTarget = new ViewSizeTarget(view);
            viewTarget.getSize(this);
        }
    }
}

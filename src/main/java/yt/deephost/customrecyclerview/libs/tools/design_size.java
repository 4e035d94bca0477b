/*
 * Converts design sizes in dp to device pixels with the screen density read once at construction.
 */
package yt.deephost.customrecyclerview.libs.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size {
    private DisplayMetrics displayMetrics;
    private float density;

    public design_size(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
    }

    public int getPixels(int designSize) {
        // The cast truncates toward zero, e.g. 10 at density 2.75 gives 27.5, which becomes 27.
        return (int) (designSize * density);
    }
}

/*
 * Converts dp values to whole pixels, using the display density read once from the context's
 * resources.
 */
package yt.deephost.dynamicrecyclerview.libs.tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size
{
    private DisplayMetrics displayMetrics;
    private float scaledPixel;

    public design_size(Context applicationContext)
    {
        this.displayMetrics = applicationContext.getResources().getDisplayMetrics();
        this.scaledPixel = this.displayMetrics.density;
    }

    public int getPixels(int dp)
    {
        // The float product is truncated toward zero, so 10 dp at density 2.625 gives 26.25 and
        // then 26.
        return (int) (((float) dp) * this.scaledPixel);
    }
}

/*
 * Builds a RippleDrawable whose ripple takes rippleColor while the view is pressed, focused or
 * activated, drawn over a solid layer of backgroundColor.
 */
package yt.deephost.dynamicrecyclerview.libs.tools;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public class RippleEffect
{
    private int backgroundColor;
    private int rippleColor;

    public RippleEffect(int backgroundColor, int rippleColor)
    {
        this.backgroundColor = backgroundColor;
        this.rippleColor = rippleColor;
    }

    public RippleDrawable getRippleDrawable()
    {
        final int backgroundColor = this.backgroundColor;
        int rippleColor = this.rippleColor;
        // ColorStateList uses the first state set that matches, and the empty set matches every
        // state, so it must stay last as the fallback.
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_activated}, new int[0]};
        final int[] colors = new int[]{rippleColor, rippleColor, rippleColor, backgroundColor};
        return new RippleDrawable(new ColorStateList(states, colors), new ColorDrawable(backgroundColor), null);
    }
}

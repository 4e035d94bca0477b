/*
 * Gives the same drawable for every divider, whatever the position or list.
 */
package com.zalridex.listview.repack;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.listview.util.FlexibleDividerDecoration;

/** The same drawable for every divider. */
public class DrawableDividerProvider implements FlexibleDividerDecoration.DrawableProvider {
    private final Drawable drawable;

    public DrawableDividerProvider(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable drawableProvider(int position, RecyclerView parent) {
        // The one instance is returned for every position, so all dividers share its state.
        return drawable;
    }
}

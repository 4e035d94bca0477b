package com.zalridex.listview.util;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;

/** Gives the drawable of the divider at a position (DRAWABLE dividers). */
public interface FlexibleDividerDecoration$DrawableProvider {
    Drawable drawableProvider(int position, RecyclerView parent);
}

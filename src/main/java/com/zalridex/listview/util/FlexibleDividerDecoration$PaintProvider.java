package com.zalridex.listview.util;

import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;

/** Gives the Paint of the divider at a position (PAINT dividers). */
public interface FlexibleDividerDecoration$PaintProvider {
    Paint dividerPaint(int position, RecyclerView parent);
}

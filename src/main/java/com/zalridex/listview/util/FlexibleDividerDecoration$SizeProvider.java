package com.zalridex.listview.util;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the size in pixels of the divider at a position. */
public interface FlexibleDividerDecoration$SizeProvider {
    int dividerSize(int position, RecyclerView parent);
}

package com.zalridex.listview.util;

import androidx.recyclerview.widget.RecyclerView;

/** Gives the colour of the divider at a position (COLOR dividers). */
public interface FlexibleDividerDecoration$ColorProvider {
    int dividerColor(int position, RecyclerView parent);
}

package com.zalridex.listview.util;

import androidx.recyclerview.widget.RecyclerView;

/** Tells whether the divider at a position is hidden. */
public interface FlexibleDividerDecoration$VisibilityProvider {
    boolean shouldHideDivider(int position, RecyclerView parent);
}

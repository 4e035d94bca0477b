package com.zalridex.listview.repack;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.listview.util.FlexibleDividerDecoration;

/** The same size for every divider: the default of COLOR dividers without a size provider. */
public class DefaultSizeProvider implements FlexibleDividerDecoration.SizeProvider {
    /**
     * In the same pixel units the decoration uses for its bounds.
     */
    public static final int DEFAULT_SIZE = 2;

    /**
     * Position and parent are ignored.
     */
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        return DEFAULT_SIZE;
    }
}

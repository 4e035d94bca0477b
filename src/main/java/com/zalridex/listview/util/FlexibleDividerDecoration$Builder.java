package com.zalridex.listview.util;

import android.content.Context;

/**
 * What a FlexibleDividerDecoration is built from: the caller sets the fields it needs. Of the
 * paint, colour and drawable providers the first one set wins; with none, the theme's list
 * divider is drawn. Every divider shows unless a visibility provider hides it.
 */
public class FlexibleDividerDecoration$Builder {
    public final Context context;
    public FlexibleDividerDecoration$PaintProvider paintProvider;
    public FlexibleDividerDecoration$ColorProvider colorProvider;
    public FlexibleDividerDecoration$DrawableProvider drawableProvider;
    public FlexibleDividerDecoration$SizeProvider sizeProvider;
    public FlexibleDividerDecoration$VisibilityProvider visibilityProvider = (position, parent) -> false;
    public boolean showLastDivider;
    public boolean drawsInside;

    public FlexibleDividerDecoration$Builder(Context context) {
        this.context = context;
    }
}

package com.zalridex.listview.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.listview.repack.DefaultSizeProvider;
import com.zalridex.listview.repack.DrawableDividerProvider;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected PaintProvider paintProvider;
    private ColorProvider colorProvider;
    protected DrawableProvider drawableProvider;
    protected SizeProvider sizeProvider;
    private VisibilityProvider visibilityProvider;
    private boolean showLastDivider;
    protected boolean drawsInside;
    protected DividerType dividerType = DividerType.DRAWABLE;
    private Paint dividerPaint;

    protected FlexibleDividerDecoration(Builder builder) {

        // Providers are chosen in priority order: paint, then color, then drawable. Only the first
        // one set is kept and the rest are ignored.
        if (builder.paintProvider != null) {
            dividerType = DividerType.PAINT;
            paintProvider = builder.paintProvider;
        } else if (builder.colorProvider != null) {
            dividerType = DividerType.COLOR;
            colorProvider = builder.colorProvider;
            // One Paint is shared by all COLOR dividers and reconfigured before each line.
            dividerPaint = new Paint();
            // COLOR is the only branch that falls back to a DefaultSizeProvider. PAINT leaves
            // sizeProvider unset.
            sizeProvider = (builder.sizeProvider == null) ? new DefaultSizeProvider() : builder.sizeProvider;
        } else {
            dividerType = DividerType.DRAWABLE;
            if (builder.drawableProvider == null) {
                // Fall back to the theme's list divider
                TypedArray attributes = builder.context.obtainStyledAttributes(ATTRS);
                // Reads android.R.attr.listDivider from the context theme. The TypedArray is
                // recycled once the drawable is read.
                Drawable divider = attributes.getDrawable(0);
                attributes.recycle();
                drawableProvider = new DrawableDividerProvider(divider);
            } else {
                drawableProvider = builder.drawableProvider;
            }
            sizeProvider = builder.sizeProvider;
        }

        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
        drawsInside = builder.drawsInside;
    }

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};


    /**
     * Helper function for getting SpanGroupIndex
     */
    private static int getSpanGroupIndex(int viewIndex, RecyclerView parent) {
        // In a grid this is the row index: spanCount 3 with single-span items maps position 7 to
        // group 2. Other layouts use the adapter position.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            return layoutManager.getSpanSizeLookup().getSpanGroupIndex(viewIndex, layoutManager.getSpanCount());
        } else {
            return viewIndex;
        }
    }

    /**
     * Helper method to quickly check for reverse layout
     *
     * @param parent RecyclerView
     * @return {@code true} if layout is reversed
     */
    protected static boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getReverseLayout();
        }
        return false;
    }

    /**
     * Counts items from the last span-index-0 item through the end. Example: 3 columns and 8
     * single-span items, where item 6 starts the row, give 8 - 6 = 2. With no items, or outside a
     * grid, it returns 1. It rescans from the end on every call.
     */
    private static int getLastRowItemCount(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();

            int itemCount = parent.getAdapter().getItemCount();
            int itemsInLastRow = 1;

            // Traverse from the end of the list to find the first item in the last row
            for (int i = itemCount - 1; i >= 0; i--) {
                if (lookup.getSpanIndex(i, spanCount) == 0) {
                    // If the item starts a new row, this is the first item in the last row
                    itemsInLastRow = itemCount - i;
                    break;
                }
            }
            return itemsInLastRow;
        } else {
            return 1; // Non-grid layouts always have 1 item in the last row
        }
    }

    /**
     * Subclasses receive the row index (the adapter position outside grids), already filtered by
     * the last-row and visibility checks.
     */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Check if the current view is in the last row
        int itemCount = parent.getAdapter().getItemCount();
        // With showLastDivider off, last-row items get no offset, using the same last-row test as
        // onDraw, so those rows get neither offset nor divider.
        int itemsInLastRow = getLastRowItemCount(parent);

        // If we are not showing the last divider and the view is in the last row, skip offsets
        if (!showLastDivider && position >= itemCount - itemsInLastRow) {
            return;
        }

        // Offsets and visibility are keyed by row index, not adapter position, so every item in a
        // grid row is asked with the same index.
        int groupIndex = getSpanGroupIndex(position, parent);

        if (visibilityProvider.shouldHideDivider(groupIndex, parent)) {
            //we do not need to setup offsets when dividers are not going to be drawn
            return;
        }

        setItemOffsets(outRect, groupIndex, parent);
    }

    /**
     * Method used in runtime for drawing dividers
     *
     * @param c      Canvas
     * @param parent RecyclerView
     * @param state  RecyclerView State
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        final int totalItemCount = adapter.getItemCount();
        // Starts at -1. A child is drawn only when met in ascending adapter-position order. A
        // child whose position drops below the previous one is skipped.
        int prevPosition = -1;
        Rect bounds;
        Drawable drawable;
        int color;
        int size;
        final int itemsInLastRow = getLastRowItemCount(parent);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);

            // skip children whose adapter position is lower than the previous one
            if (childPosition < prevPosition) {
                continue;
            }
            prevPosition = childPosition;

            // skip the dividers of the last row unless the last divider is shown
            if (showLastDivider || childPosition < totalItemCount - itemsInLastRow) {
                {
                    // Check if the current view comes after the first item of its row
                    boolean laterItemInRow = false;
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
                        int spanIndex = spanSizeLookup.getSpanIndex(childPosition, layoutManager.getSpanCount());
                        // Only span-index-0 children draw, or every child outside a grid, which
                        // gives one divider per row.
                        laterItemInRow = (spanIndex > 0);
                    }

                    // Skip drawing the divider unless it's the first item in the row
                    if (!laterItemInRow) {
                        int groupIndex = getSpanGroupIndex(childPosition, parent);

                        if (visibilityProvider.shouldHideDivider(groupIndex, parent)) {
                            continue;
                        }

                        bounds = getDividerBounds(groupIndex, parent, child);

                        switch (dividerType) {
                            case DRAWABLE:
                                drawable = drawableProvider.drawableProvider(groupIndex, parent);
                                drawable.setBounds(bounds);
                                drawable.draw(c);
                                break;
                            case PAINT:
                                // The provider's Paint replaces the field on each divider. In
                                // PAINT mode the field is never created by the constructor.
                                dividerPaint = paintProvider.dividerPaint(groupIndex, parent);
                                // The line runs corner to corner of the bounds, so the bounds are
                                // expected to be a thin strip.
                                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, dividerPaint);
                                break;
                            case COLOR:
                                color = colorProvider.dividerColor(groupIndex, parent);
                                // Color and width are set for each divider because the Paint is
                                // shared across calls.
                                dividerPaint.setColor(color);
                                size = sizeProvider.dividerSize(groupIndex, parent);
                                dividerPaint.setStrokeWidth(size);
                                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, dividerPaint);
                                break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns Rect dimensions for divider with given position. Child view used as a reference.
     * Classes extending FlexibleDividerDecoration needs to implement this method
     *
     * @param position index of divider to check AS IF there would be no visibilityProvider
     * @param parent   parent RecyclerView
     * @param child    referenced view
     * @return dimensions
     */
    protected abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    /**
     * What a FlexibleDividerDecoration is built from: the caller sets the fields it needs. Of the
     * paint, colour and drawable providers the first one set wins; with none, the theme's list
     * divider is drawn. Every divider shows unless a visibility provider hides it.
     */
    public static class Builder {
        public final Context context;
        public PaintProvider paintProvider;
        public ColorProvider colorProvider;
        public DrawableProvider drawableProvider;
        public SizeProvider sizeProvider;
        public VisibilityProvider visibilityProvider = (position, parent) -> false;
        public boolean showLastDivider;
        public boolean drawsInside;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /** Gives the colour of the divider at a position (COLOR dividers). */
    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    /** How a divider is drawn. */
    public enum DividerType {
        DRAWABLE, PAINT, COLOR
    }

    /** Gives the drawable of the divider at a position (DRAWABLE dividers). */
    public interface DrawableProvider {
        Drawable drawableProvider(int position, RecyclerView parent);
    }

    /** Gives the Paint of the divider at a position (PAINT dividers). */
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    /** Gives the size in pixels of the divider at a position. */
    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    /** Tells whether the divider at a position is hidden. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }
}

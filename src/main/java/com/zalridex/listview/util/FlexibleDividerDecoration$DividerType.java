package com.zalridex.listview.util;

/** How a divider is drawn. */
public enum FlexibleDividerDecoration$DividerType {
    DRAWABLE, PAINT, COLOR
}

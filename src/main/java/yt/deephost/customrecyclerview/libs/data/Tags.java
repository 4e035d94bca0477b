/*
 * Holds six fixed string keys, one for each item part, and each value equals its own constant's
 * name.
 */
package yt.deephost.customrecyclerview.libs.data;

public class Tags {

    public static final String Item = "Item";
    public static final String LeftIcon = "LeftIcon";
    public static final String Image = "Image";
    public static final String Title = "Title";
    public static final String Subtitle = "Subtitle";
    public static final String RightIcon = "RightIcon";
}

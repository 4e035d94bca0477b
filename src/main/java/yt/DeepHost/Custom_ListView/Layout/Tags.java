/*
 * Constant tag strings that ListView_ItemView sets on its card, image and icons.
 */
package yt.DeepHost.Custom_ListView.Layout;

public class Tags
{
    public static final String Item = "Item";
    public static final String Image = "Image";
    public static final String LeftIcon = "LeftIcon";
    public static final String RightIcon = "RightIcon";
}

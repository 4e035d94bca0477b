package yt.deephost.customrecyclerview.libs.model;

/** One row of the list: its picture, its two texts and the two icons' pictures. */
public class ItemModel {
    /**
     * Values are stored exactly as given, with no null or empty check, and the getters return them
     * unchanged.
     */
    private final String image;
    private final String title;
    private final String subtitle;
    private final String value1;
    private final String value2;

    /**
     * value1 and value2 fill the left and right icons, in that order.
     */
    public ItemModel(String image, String title, String subtitle, String value1, String value2) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.value1 = value1;
        this.value2 = value2;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The left icon's picture. */
    public String getValue1() {
        return value1;
    }

    /** The right icon's picture. */
    public String getValue2() {
        return value2;
    }
}

package yt.DeepHost.BannerView.libs.model;

/** One page of a title banner: its title, its icon (a path, URL or asset; "" for none) and its description. */
public class CustomData {
    private final String text;
    private final String icon;
    private final String description;

    /**
     * The icon must not be null, because TitleViewHolder calls isEmpty on it. The text and
     * description go to setText as they are.
     */
    public CustomData(String text, String icon, String description) {
        this.text = text;
        this.icon = icon;
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }
}

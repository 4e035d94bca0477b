package yt.deephost.dynamicrecyclerview.libs.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the key names for item properties. Each key defaults to a readable label such as "Image"
 * or "TextColor", and any key can be renamed through its setter. The setters pass their argument
 * through checkNotNullParameter, and every default is non-null, so the getters return non-null
 * values unless that check lets a null through.
 */
public final class Type {
    private String source = "Source";
    private String image = "Image";
    private String circleImage = "CircleImage";
    private String text = "Text";
    private String backgroundColor = "BackgroundColor";
    private String backgroundImage = "BackgroundImage";
    private String visibility = "Visibility";
    private String enable = "Enable";
    private String textColor = "TextColor";
    private String radioButton = "RadioButton";

    public final String getSource() {
        return this.source;
    }

    /**
     * Replacing a key here changes only this instance; other Type objects keep their own defaults.
     */
    public final void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.source = str;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.image = str;
    }

    public final String getCircleImage() {
        return this.circleImage;
    }

    public final void setCircleImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.circleImage = str;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.backgroundColor = str;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final void setBackgroundImage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.backgroundImage = str;
    }

    public final String getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.visibility = str;
    }

    public final String getEnable() {
        return this.enable;
    }

    public final void setEnable(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.enable = str;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.textColor = str;
    }

    public final String getRadioButton() {
        return this.radioButton;
    }

    public final void setRadioButton(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.radioButton = str;
    }

}

/*
 * Holds ten mutable string labels, each defaulting to its own field name with a capital first
 * letter, such as "CircleImage" or "RadioButton". Each label has a getter and a setter, and every
 * setter rejects null through Intrinsics.checkNotNullParameter, so no getter returns null. The
 * fields belong to each instance, so renaming a label on one Type does not affect another.
 */
package yt.deephost.dynamicrecyclerview.libs.data;

import kotlin.jvm.internal.Intrinsics;

public final class Type {
    /**
     * The defaults are field initializers and no constructor is declared, so every new Type starts
     * with the same ten values.
     */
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

    public final void setSource(String source) {
        // Throws when handed null, before the field changes; each setter below repeats this check.
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public final String getImage() {
        return this.image;
    }

    public final void setImage(String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    public final String getCircleImage() {
        return this.circleImage;
    }

    public final void setCircleImage(String circleImage) {
        Intrinsics.checkNotNullParameter(circleImage, "<set-?>");
        this.circleImage = circleImage;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(String backgroundColor) {
        Intrinsics.checkNotNullParameter(backgroundColor, "<set-?>");
        this.backgroundColor = backgroundColor;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final void setBackgroundImage(String backgroundImage) {
        Intrinsics.checkNotNullParameter(backgroundImage, "<set-?>");
        this.backgroundImage = backgroundImage;
    }

    public final String getVisibility() {
        return this.visibility;
    }

    public final void setVisibility(String visibility) {
        Intrinsics.checkNotNullParameter(visibility, "<set-?>");
        this.visibility = visibility;
    }

    public final String getEnable() {
        return this.enable;
    }

    public final void setEnable(String enable) {
        Intrinsics.checkNotNullParameter(enable, "<set-?>");
        this.enable = enable;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
        this.textColor = textColor;
    }

    public final String getRadioButton() {
        return this.radioButton;
    }

    /**
     * Values are stored as given, with no check for empty or duplicate labels, so two keys can end
     * up equal.
     */
    public final void setRadioButton(String radioButton) {
        Intrinsics.checkNotNullParameter(radioButton, "<set-?>");
        this.radioButton = radioButton;
    }

}

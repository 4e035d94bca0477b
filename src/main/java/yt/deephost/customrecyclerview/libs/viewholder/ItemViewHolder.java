/*
 * Holds the child views of one list row, found by tag strings instead of ids, so the inflated row
 * needs views tagged "Item", "Image", "LeftIcon", "RightIcon", "Title" and "Subtitle". A tag with
 * no matching view leaves its field null.
 */
package yt.deephost.customrecyclerview.libs.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import yt.deephost.customrecyclerview.libs.data.Config;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private CircleImageView circleLeftIcon;
    private ImageView image, leftIcon, rightIcon;
    private LinearLayout itemView;
    private TextView title, subtitle;

    public ItemViewHolder(View view, Config cfg) {
        super(view);
        // The target field's type is inferred from the assignment, so a tagged view of another
        // class throws ClassCastException here.
        itemView = view.findViewWithTag("Item");
        image = view.findViewWithTag("Image");
        // Only one of the two left-icon fields is set and the other stays null, so callers must
        // check isCircleIcon before choosing getCircleLeftIcon or getLeftIcon.
        if (cfg.isCircleIcon()) {
            circleLeftIcon = view.findViewWithTag("LeftIcon");
        } else {
            leftIcon = view.findViewWithTag("LeftIcon");
        }
        rightIcon = view.findViewWithTag("RightIcon");
        title = view.findViewWithTag("Title");
        subtitle = view.findViewWithTag("Subtitle");
    }

    public CircleImageView getCircleLeftIcon() {
        return circleLeftIcon;
    }

    public ImageView getImage() {
        return image;
    }

    public LinearLayout getItemView() {
        return itemView;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getSubtitle() {
        return subtitle;
    }

    public TextView getTitle() {
        return title;
    }

}

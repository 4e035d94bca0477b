/*
 * A RecyclerView holder that, at construction, resolves each id listed by the item layout's
 * dynamic definition to a view carrying that tag and stores it in items for later binding. Ids
 * starting with "circle" or "Circle" have their ImageView swapped for a CircleImageView at the
 * same position in the same parent, with the same layout params and drawable and a border taken
 * from config.
 */
package yt.deephost.dynamicrecyclerview.libs.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.dynamicrecyclerview.libs.data.Config;
import yt.deephost.dynamicrecyclerview.libs.layout.MainItemLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomViewHolder extends RecyclerView.ViewHolder {
    private Config config;
    /**
     * Keyed by tag id, in the order of the id list. Ids with no matching view are absent, and so
     * are circle ids whose view is not an ImageView inside a ViewGroup parent.
     */
    private Map<String, View> items;
    private MainItemLayout root;

    public CustomViewHolder(MainItemLayout root) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.items = new LinkedHashMap<>();
        // Taken from the item layout before the loop, because the circle border settings are read
        // from it.
        this.config = getRoot().getItemLayout().getConfig();
        for (String id : (ArrayList<String>) getRoot().getItemLayout().getDynamic().getIds()) {
            View view = this.itemView.findViewWithTag(id);
            if (view == null) {
                continue;
            }
            Intrinsics.checkNotNullExpressionValue(id, "id");
            if (!id.startsWith("circle") && !id.startsWith("Circle")) {
                this.items.put(id, view);
                continue;
            }
            // Image views tagged as circles are swapped for a CircleImageView in the same slot
            ViewGroup viewGroup = null;
            ImageView imageView;
            if (view instanceof ImageView) {
                imageView = (ImageView) view;
            } else {
                imageView = null;
            }
            if (imageView != null) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    // The index lets the replacement be inserted at the same position, which
                    // preserves sibling order in the layout.
                    int indexOfChild = viewGroup.indexOfChild(imageView);
                    if (indexOfChild != -1) {
                        viewGroup.removeViewAt(indexOfChild);
                        CircleImageView circleImageView = new CircleImageView(getRoot().getContext());
                        // The tag is copied so that later tag lookups find the replacement and not
                        // the removed image.
                        circleImageView.setTag(id);
                        circleImageView.setImageDrawable(imageView.getDrawable());
                        circleImageView.setLayoutParams(layoutParams);
                        circleImageView.setBorderColor(getConfig().getCircleBorderColor());
                        // The configured border width is converted to pixels through the config's
                        // size helper.
                        circleImageView.setBorderWidth(getConfig().getSize().getPixels(getConfig().getCircleBorderWidth()));
                        viewGroup.addView(circleImageView, indexOfChild);
                        // The map stores the replacement view, because the original ImageView is
                        // no longer attached.
                        this.items.put(id, circleImageView);
                    }
                }
            }
        }
    }

    public final Config getConfig() {
        return this.config;
    }

    public final Map<String, View> getItems() {
        return this.items;
    }

    public final MainItemLayout getRoot() {
        return this.root;
    }

    public final void setConfig(Config config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }

    public final void setItems(Map<String, View> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void setRoot(MainItemLayout root) {
        Intrinsics.checkNotNullParameter(root, "<set-?>");
        this.root = root;
    }
}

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
import yt.deephost.dynamicrecyclerview.libs.StringUtils;
import yt.deephost.dynamicrecyclerview.libs.data.Config;
import yt.deephost.dynamicrecyclerview.libs.layout.MainItemLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one item's views, keyed by the ids of the dynamic layout.
 */
public final class CustomViewHolder extends RecyclerView.ViewHolder {
    private Config config;
    private Map<String, View> items;
    private MainItemLayout root;

    public CustomViewHolder(MainItemLayout root2) {
        super(root2);
        Intrinsics.checkNotNullParameter(root2, "root");
        this.root = root2;
        // LinkedHashMap keeps the ids in layout order.
        this.items = new LinkedHashMap<>();
        this.config = getRoot().getItemLayout().getConfig();
        // An id with no tagged view is left out of items.
        for (String next : (ArrayList<String>) getRoot().getItemLayout().getDynamic().getIds()) {
            View findViewWithTag = this.itemView.findViewWithTag(next);
            if (findViewWithTag == null) {
                continue;
            }
            Intrinsics.checkNotNullExpressionValue(next, "id");
            // An id starting with "circle" or "Circle" is stored only if its view is an ImageView
            // with a ViewGroup parent, since that is the view replaced below.
            if (!StringUtils.startsWith(next, "circle") && !StringUtils.startsWith(next, "Circle")) {
                this.items.put(next, findViewWithTag);
                continue;
            }
            // Image views tagged as circles are swapped for a CircleImageView in the same slot
            ViewGroup viewGroup = null;
            ImageView imageView;
            if (findViewWithTag instanceof ImageView) {
                imageView = (ImageView) findViewWithTag;
            } else {
                imageView = null;
            }
            if (imageView != null) {
                // The layout params and child index are taken before removal so the replacement
                // keeps the same size and position.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    int indexOfChild = viewGroup.indexOfChild(imageView);
                    if (indexOfChild != -1) {
                        viewGroup.removeViewAt(indexOfChild);
                        CircleImageView circleImageView = new CircleImageView(getRoot().getContext());
                        circleImageView.setTag(next);
                        // The current drawable is carried over. The border color and width come
                        // from config, with the width converted to pixels.
                        circleImageView.setImageDrawable(imageView.getDrawable());
                        circleImageView.setLayoutParams(layoutParams);
                        circleImageView.setBorderColor(getConfig().getCircleBorderColor());
                        circleImageView.setBorderWidth(getConfig().getSize().getPixels(getConfig().getCircleBorderWidth()));
                        viewGroup.addView(circleImageView, indexOfChild);
                        this.items.put(next, circleImageView);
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

    public final void setConfig(Config config2) {
        Intrinsics.checkNotNullParameter(config2, "<set-?>");
        this.config = config2;
    }

    public final void setItems(Map<String, View> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.items = map;
    }

    public final void setRoot(MainItemLayout mainItemLayout) {
        Intrinsics.checkNotNullParameter(mainItemLayout, "<set-?>");
        this.root = mainItemLayout;
    }
}

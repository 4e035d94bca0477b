/*
 * Each method passes its arguments unchanged to the same-named method of the CustomRecyclerView
 * given at construction; no positions are shifted here, so the adapter's 1-based positions reach
 * the component as they are.
 */
package yt.deephost.customrecyclerview.libs;

import yt.deephost.customrecyclerview.CustomRecyclerView;

/** Hands the adapter's clicks, scrolls and requests for more rows to the component's events. */
public class ItemEventListener {
    private final CustomRecyclerView component;

    public ItemEventListener(CustomRecyclerView component) {
        this.component = component;
    }

    public void onItemClick(int position) {
        component.onItemClick(position);
    }

    public void onLeftIconClick(int position) {
        component.onLeftIconClick(position);
    }

    public void onRightIconClick(int position) {
        component.onRightIconClick(position);
    }

    public void onScrolled(int dx, int dy, int total) {
        component.onScrolled(dx, dy, total);
    }

    public void onLoadMore(int maxItem, int item) {
        component.onLoadMore(maxItem, item);
    }
}

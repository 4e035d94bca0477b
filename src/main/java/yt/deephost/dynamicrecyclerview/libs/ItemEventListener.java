/*
 * Implements ItemListener by calling the same-named DynamicRecyclerView method for each callback.
 * Item callbacks turn the ItemModule into its string form first; views, ids, indexes and scroll
 * values pass through unchanged.
 */
package yt.deephost.dynamicrecyclerview.libs;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import yt.deephost.dynamicrecyclerview.DynamicRecyclerView;
import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule;
import yt.deephost.dynamicrecyclerview.libs.holder.JsonModule;
import yt.deephost.dynamicrecyclerview.libs.listener.ItemListener;

/**
 * Hands the adapter's callbacks to the component's events; an item goes out as its item string
 * (as AddItem makes it), which GetItemValue reads.
 */
public class ItemEventListener implements ItemListener {
    private final DynamicRecyclerView component;

    public ItemEventListener(DynamicRecyclerView component) {
        this.component = component;
    }

    private String item(ItemModule itemModule) {
        // A new JsonModule is made on each call from the list manager's current config, so a
        // config change applies to every later event; listManager must be set before any item
        // event arrives.
        return new JsonModule(component.listManager.getConfig()).module(itemModule);
    }

    @Override
    public void onCreateItem(AndroidViewComponent view, ItemModule itemModule, int index) {
        // onCreateItem also gets the item string, so the component sees the same form in creation
        // and click events.
        component.onCreateItem(view, item(itemModule), index);
    }

    @Override
    public void onItemClick(AndroidViewComponent view, String id, ItemModule itemModule, int index) {
        component.onItemClick(view, id, item(itemModule), index);
    }

    @Override
    public void onItemLongClick(AndroidViewComponent view, String id, ItemModule itemModule, int index) {
        component.onItemLongClick(view, id, item(itemModule), index);
    }

    @Override
    public void onScrolled(int dx, int dy, int position) {
        component.onScrolled(dx, dy, position);
    }

    @Override
    public void onViewAttached(AndroidViewComponent view) {
        component.onViewAttached(view);
    }

    @Override
    public void onViewDetached(AndroidViewComponent view) {
        component.onViewDetached(view);
    }
}

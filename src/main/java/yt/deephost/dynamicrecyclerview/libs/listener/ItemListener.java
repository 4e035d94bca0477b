/*
 * Callbacks for item creation, clicks, long clicks, scrolling and view attach or detach; each item
 * event carries the App Inventor view component, its ItemModule and the item's index.
 */
package yt.deephost.dynamicrecyclerview.libs.listener;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule;

public interface ItemListener {
    void onCreateItem(AndroidViewComponent view, ItemModule itemModule, int index);

    void onItemClick(AndroidViewComponent view, String id, ItemModule itemModule, int index);

    void onItemLongClick(AndroidViewComponent view, String id, ItemModule itemModule, int index);

    void onScrolled(int dx, int dy, int position);

    void onViewAttached(AndroidViewComponent view);

    void onViewDetached(AndroidViewComponent view);
}

package yt.deephost.dynamicrecyclerview.libs.listener;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import yt.deephost.dynamicrecyclerview.libs.holder.ItemModule;

/**
 * Item callbacks receive the item's view component, its module and its int position. Click
 * callbacks also receive a string.
 */
public interface ItemListener {
    void onCreateItem(AndroidViewComponent androidViewComponent, ItemModule itemModule, int i);

    void onItemClick(AndroidViewComponent androidViewComponent, String str, ItemModule itemModule, int i);

    void onItemLongClick(AndroidViewComponent androidViewComponent, String str, ItemModule itemModule, int i);

    void onScrolled(int i, int i2, int i3);

    void onViewAttached(AndroidViewComponent view);

    void onViewDetached(AndroidViewComponent view);
}

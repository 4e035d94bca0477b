/*
 * Wraps a DynamicRecyclerView as an App Inventor view component. Its view is whatever RecyclerView
 * that extension's list manager config holds when asked.
 */
package yt.deephost.dynamicrecyclerview.libs;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

import yt.deephost.dynamicrecyclerview.DynamicRecyclerView;

/** The list as a component: its view is the RecyclerView (null before Initialize). */
public class RecyclerViewComponent extends AndroidViewComponent {
    private final DynamicRecyclerView component;

    public RecyclerViewComponent(DynamicRecyclerView component, ComponentContainer container) {
        super(container);
        this.component = component;
    }

    @Override
    public View getView() {
        // Looked up on every call instead of stored at construction, so a view built after this
        // wrapper is returned once it exists.
        return component.listManager.getConfig().getRecyclerView();
    }
}

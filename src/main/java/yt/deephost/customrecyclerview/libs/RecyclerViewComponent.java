/*
 * Lets the CustomRecyclerView sit in App Inventor's component tree, handing out the adapter's
 * RecyclerView as its view.
 */
package yt.deephost.customrecyclerview.libs;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

import yt.deephost.customrecyclerview.CustomRecyclerView;

/** The list as a component: its view is the RecyclerView (null before Initialize). */
public class RecyclerViewComponent extends AndroidViewComponent {
    private final CustomRecyclerView component;

    public RecyclerViewComponent(CustomRecyclerView component, ComponentContainer container) {
        super(container);
        this.component = component;
    }

    @Override
    public View getView() {
        // Read on each call rather than cached, so once a new adapter is set, its RecyclerView is
        // what gets returned.
        return component.adapter == null ? null : component.adapter.getRecyclerView();
    }
}

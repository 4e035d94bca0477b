// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/** A component with a view, held by its container. */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  /** The height in density-scaled pixels; -1 automatic, -2 fill the parent. */
  public void Height(int height) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.height = height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
        : height == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : (int) (height * getView().getResources().getDisplayMetrics().density);
    getView().setLayoutParams(params);
  }
}

// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * An arrangement: its view is a frame whose child 0 is the inner layout that holds its
 * components. The view is added to its own container.
 */
public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
  public static final int LAYOUT_ORIENTATION_HORIZONTAL = LinearLayout.HORIZONTAL;
  public static final int LAYOUT_ORIENTATION_VERTICAL = LinearLayout.VERTICAL;

  private final FrameLayout frame;
  private final LinearLayout layout;

  public HVArrangement(ComponentContainer container, int orientation) {
    super(container);
    frame = new FrameLayout(container.$context());
    layout = new LinearLayout(container.$context());
    layout.setOrientation(orientation);
    frame.addView(layout, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    container.$add(this);
  }

  @Override
  public View getView() {
    return frame;
  }

  public void BackgroundColor(int color) {
    frame.setBackgroundColor(color);
  }

  @Override
  public Activity $context() {
    return container.$context();
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }
}

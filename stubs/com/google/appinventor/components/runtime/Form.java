// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/** The screen: an Activity that is its own container, its components in one vertical layout. */
public class Form extends Activity implements ComponentContainer {
  private LinearLayout root;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    setContentView(root);
    $define();
  }

  /** Creates the screen's components; the app's screen overrides it. */
  protected void $define() {
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    root.addView(component.getView());
  }

  /** Where an asset of the app is read from. */
  public String getAssetPath(String asset) {
    return "file:///android_asset/" + asset;
  }

  /** Where an asset packaged with an extension is read from. */
  public String getAssetPathForExtension(Component component, String asset) {
    return "file:///android_asset/" + component.getClass().getPackage().getName() + "/" + asset;
  }

  /** Receives every event of the screen's components; returns whether it was handled. */
  public boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args) {
    return false;
  }
}

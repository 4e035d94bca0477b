// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** What a component is created in: the Form, or an arrangement on it. */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  /** Adds a visible component's view to this container. */
  void $add(AndroidViewComponent component);
}

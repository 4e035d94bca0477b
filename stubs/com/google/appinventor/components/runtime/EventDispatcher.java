// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

/** Hands a component's event to the Form that holds the component. */
public final class EventDispatcher {
  private EventDispatcher() {
  }

  /** Returns whether the Form handled the event. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = null;
    if (component instanceof AndroidNonvisibleComponent) {
      form = ((AndroidNonvisibleComponent) component).form;
    } else if (component instanceof AndroidViewComponent) {
      form = ((AndroidViewComponent) component).container.$form();
    }
    return form != null
        && form.dispatchEvent(component, component.getClass().getSimpleName(), eventName, args);
  }
}

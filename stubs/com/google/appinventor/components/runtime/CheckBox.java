// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

/** The CheckBox component: its view is a CheckBox. */
public class CheckBox extends TextComponent {
  public CheckBox(ComponentContainer container) {
    super(container, new android.widget.CheckBox(container.$context()));
  }

  public void Checked(boolean checked) {
    ((android.widget.CheckBox) view).setChecked(checked);
  }
}

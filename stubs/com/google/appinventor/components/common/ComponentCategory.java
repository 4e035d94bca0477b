// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}

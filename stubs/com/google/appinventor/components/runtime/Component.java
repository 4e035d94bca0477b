// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

/** Every component the host creates. */
public interface Component {
  int COLOR_BLACK = 0xFF000000;
  int COLOR_GRAY = 0xFF888888;
  int COLOR_WHITE = 0xFFFFFFFF;
}

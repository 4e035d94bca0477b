// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

/** The companion's screen, used while an app is being built live. */
public class ReplForm extends Form {
}

// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleFunction {
  String description() default "";
  boolean userVisible() default true;
}

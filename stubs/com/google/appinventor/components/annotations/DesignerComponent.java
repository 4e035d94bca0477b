// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerComponent {
  int version();
  ComponentCategory category() default ComponentCategory.EXTENSION;
  String description() default "";
  boolean nonVisible() default false;
  String iconName() default "";
}

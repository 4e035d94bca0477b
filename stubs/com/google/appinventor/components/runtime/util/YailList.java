// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/** The blocks' list type: here a plain java.util.List of its items. */
public class YailList extends ArrayList<Object> {
  private YailList(Collection<?> items) {
    super(items);
  }

  public static YailList makeList(Collection<?> items) {
    return new YailList(items);
  }

  public static YailList makeList(Object[] items) {
    return new YailList(Arrays.asList(items));
  }

  public static YailList makeEmptyList() {
    return new YailList(new ArrayList<>());
  }

  public Object getObject(int index) {
    return get(index);
  }

  public String[] toStringArray() {
    String[] strings = new String[size()];
    for (int i = 0; i < strings.length; i++) {
      strings[i] = String.valueOf(get(i));
    }
    return strings;
  }
}

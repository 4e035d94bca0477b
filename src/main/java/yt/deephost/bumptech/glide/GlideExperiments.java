/*
 * Keeps a fixed snapshot of the experiment keys taken from an Experiments object. isEnabled
 * reports whether a given class is among those keys.
 */
package yt.deephost.bumptech.glide;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import yt.deephost.dynamicrecyclerview.libs.Experiments;

public class GlideExperiments {
  private final Map experiments;

  GlideExperiments(Experiments experiments) {
    // Copying into a new HashMap first means later changes to the source map are not seen here.
    this.experiments = Collections.unmodifiableMap(new HashMap(Experiments.getExperiments(experiments)));
  }

  /**
   * Only the key's presence counts; the mapped value is never read.
   */
  public boolean isEnabled(Class experiment) {
    return this.experiments.containsKey(experiment);
  }
}

// Stand-in for the App Inventor runtime (the host that loads these extensions): only the members the extensions call.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.util.MediaUtil;
import java.io.IOException;

/** The Image component: its view is an ImageView, added to its container. */
public class Image extends AndroidViewComponent {
  private final ImageView view;

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(container.$context());
    container.$add(this);
  }

  /** The picture: an asset or file; "" shows none. */
  public void Picture(String path) {
    try {
      view.setImageDrawable(path.isEmpty() ? null : MediaUtil.getBitmapDrawable(container.$form(), path));
    } catch (IOException e) {
      view.setImageDrawable(null);
    }
  }

  @Override
  public View getView() {
    return view;
  }
}

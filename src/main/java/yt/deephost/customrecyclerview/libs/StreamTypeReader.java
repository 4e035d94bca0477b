/*
 * Lets a header parser read the image type from the stream, then resets the stream in finally,
 * even on failure. The reset depends on a mark set earlier on that stream.
 */
package yt.deephost.customrecyclerview.libs;

import java.io.IOException;
import java.io.InputStream;

import yt.deephost.customrecyclerview.libs.bumptech.glide.load.ImageHeaderParser;
import yt.deephost.customrecyclerview.libs.bumptech.glide.load.ImageHeaderParser$ImageType;

public final class StreamTypeReader implements ImageTypeSource {
  private InputStream stream;
  public StreamTypeReader(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public final ImageHeaderParser$ImageType getImageType(ImageHeaderParser headerParser)
      throws IOException {
    try {
      return headerParser.getType(this.stream);
    } finally {
      this.stream.reset();
    }
  }
}

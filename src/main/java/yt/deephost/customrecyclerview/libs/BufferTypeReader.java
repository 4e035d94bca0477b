/*
 * Adapts a ByteBuffer to ImageTypeSource, so a header parser detects the image type straight from
 * the held buffer, which is passed as given on every call.
 */
package yt.deephost.customrecyclerview.libs;

import java.io.IOException;
import java.nio.ByteBuffer;

import yt.deephost.customrecyclerview.libs.bumptech.glide.load.ImageHeaderParser;
import yt.deephost.customrecyclerview.libs.bumptech.glide.load.ImageHeaderParser$ImageType;

public final class BufferTypeReader implements ImageTypeSource {
  private ByteBuffer buffer;
  public BufferTypeReader(ByteBuffer buffer) { this.buffer = buffer; }

  @Override
  public final ImageHeaderParser$ImageType getImageType(ImageHeaderParser headerParser)
      throws IOException {
    return headerParser.getType(this.buffer);
  }
}

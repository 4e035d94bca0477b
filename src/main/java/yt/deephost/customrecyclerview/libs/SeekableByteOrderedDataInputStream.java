package yt.deephost.customrecyclerview.libs;

import java.io.IOException;
import java.io.InputStream;

public class SeekableByteOrderedDataInputStream extends ByteOrderedInputStream {
  /**
   * Create a SeekableByteOrderedDataInputStream to wrap the given {@link InputStream}.
   * Note: {@link InputStream#markSupported()} must return {@code true}.
   *
   * @throws IllegalArgumentException if {@code stream} does not support mark/reset
   * @param inputStream Data input stream
   */
  public SeekableByteOrderedDataInputStream(InputStream inputStream) {
    super(inputStream);
    if (!inputStream.markSupported())
      throw new IllegalArgumentException("Cannot create " +
          "SeekableByteOrderedDataInputStream with stream that does not support " +
          "mark/reset");
    // A mark limit of Integer.MAX_VALUE lets reset() return to the start however far reading has
    // gone, and seek depends on this.
    stream.mark(Integer.MAX_VALUE);
  }

  /**
   * Create a new SeekableByteOrderedDataInputStream over the contents of the provided
   * {@code byte[]}.
   *
   * @param in Data input stream
   */
  public SeekableByteOrderedDataInputStream(byte[] in) {
    super(in);
    stream.mark(Integer.MAX_VALUE);
  }

  /**
   * Move the input stream so that the next read will come from {@code position}. The stream must
   * be seekable, so this will only succeed if a valid mark has been set on the underlying streams.
   */
  public final void seek(long position) throws IOException {
    // A backward seek rewinds to the start and skips the full target, while a forward seek skips
    // only the gap. For example, at position 100, seek(40) resets and skips 40, and seek(150)
    // skips 50.
    if (this.position > position) {
      this.position = 0;
      stream.reset();
    } else {
      position -= this.position;
    }
    skipFully((int)position);
  }
}

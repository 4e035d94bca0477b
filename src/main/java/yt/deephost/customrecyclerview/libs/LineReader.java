/*
 * Reads lines through an 8192-byte buffer, ending each at a line feed (10) and dropping one
 * carriage return before it. A line longer than the buffered bytes is gathered in a LineBuffer.
 * Reads and close lock on the stream, and only Charsets.DEFAULT is accepted.
 */
package yt.deephost.customrecyclerview.libs;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
	private byte[] buf;
  public int end;
	private int pos;
  private final InputStream stream;
  final Charset charset;

	public LineReader(InputStream in, Charset charset) {
		this(in, charset, (byte) 0);
	}

  private LineReader(InputStream in, Charset charset, final byte ignored) {
    if (in == null || charset == null) {
      // throw null raises a NullPointerException.
      throw null;
    } else if (!charset.equals(Charsets.DEFAULT)) {
      throw new IllegalArgumentException("Unsupported encoding");
    } else {
      this.stream = in;
      this.charset = charset;
      this.buf = new byte[8192];
    }
  }

	private void fillBuffer() throws IOException {
    int result = this.stream.read(this.buf, 0, this.buf.length);
    if (result == -1) {
      // A last line without a line feed is never returned, and any part already gathered is lost.
      throw new EOFException();
    }
    this.pos = 0;
    this.end = result;
	}

  public final String readLine() throws IOException {
    synchronized (this.stream) {
      if (this.buf == null) {
	      throw new IOException("LineReader is closed");
	    }
      if (this.pos >= this.end) {
        fillBuffer();
      }
      for (int i = this.pos; i != this.end; i++) {
        if (this.buf[i] == 10) {
	        // For bytes "ab\r\n" from pos 0, the feed is at i = 3, so lineEnd is 2 and "ab" is
	        // returned.
	        int lineEnd = (i == this.pos || this.buf[i-1] != 13) ? i : i-1;
	        String res = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
	        this.pos = i + 1;
	        return res;
	      }
      }
			LineBuffer out = new LineBuffer(this, this.end - this.pos + 80);
			while (true) {
        out.write(this.buf, this.pos, this.end - this.pos);
        // Marks the buffer as used up, so if fillBuffer throws, the next readLine refills instead
        // of returning bytes already copied.
        this.end = -1;
        fillBuffer();
        for (int i = this.pos; i != this.end; i++) {
          if (this.buf[i] == 10) {
	          if (i != this.pos) {
	            out.write(this.buf, this.pos, i - this.pos);
	          }
	          this.pos = i + 1;
	          return out.toString();
	        }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (this.stream) {
      if (this.buf != null) {
        this.buf = null;
        this.stream.close();
      }
    }
  }
}

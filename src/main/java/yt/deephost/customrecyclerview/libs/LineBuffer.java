/*
 * Collects a line that spans several LineReader refills and decodes it with the reader's charset.
 * toString drops one trailing carriage return (13), so a CRLF split across refills still yields
 * the bare line.
 */
package yt.deephost.customrecyclerview.libs;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

final class LineBuffer extends ByteArrayOutputStream {
  private LineReader reader;

	LineBuffer(LineReader reader, int expectedLength) {
		super(expectedLength);
		this.reader = reader;
	}

	@Override
	public final String toString() {
    int length = (this.count <= 0 || this.buf[this.count - 1] != 13) ? this.count : this.count - 1;
    try {
      return new String(this.buf, 0, length, this.reader.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
	}
}

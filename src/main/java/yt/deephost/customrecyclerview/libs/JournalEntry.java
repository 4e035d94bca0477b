/*
 * Holds the state of one DiskLruCache key: a clean file and a .tmp dirty file per slot, each
 * slot's recorded length, a readable flag, the current editor and a sequence number. The static
 * helpers read and write these private fields, and each setter returns what it stored.
 */
package yt.deephost.customrecyclerview.libs;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import yt.deephost.customrecyclerview.libs.bumptech.glide.disklrucache.DiskLruCache;
import yt.deephost.customrecyclerview.libs.bumptech.glide.disklrucache.DiskLruCache$Editor;

public final class JournalEntry {
	private DiskLruCache cache;
	private final String key;
	private final long[] lengths;
	public File[] cleanFiles;
	public File[] dirtyFiles;
	private boolean readable;
	private DiskLruCache$Editor currentEditor;
	private long sequenceNumber;
	private JournalEntry(DiskLruCache cache, String key) {
		this.cache = cache;
		this.key = key;
		this.lengths = new long[DiskLruCache.f(cache)];
		this.cleanFiles = new File[DiskLruCache.f(cache)];
		this.dirtyFiles = new File[DiskLruCache.f(cache)];

		// truncateTo marks the end of "key.", so each pass cuts the builder back before the next
		// index. For example, key "abc" with two slots gives abc.0, abc.0.tmp, abc.1 and
		// abc.1.tmp.
		StringBuilder fileBuilder = new StringBuilder(key).append('.');
		int truncateTo = fileBuilder.length();
		for (int i = 0; i < DiskLruCache.f(cache); i++) {
			fileBuilder.append(i);
			this.cleanFiles[i] = new File(DiskLruCache.g(cache), fileBuilder.toString());
			fileBuilder.append(".tmp");
			this.dirtyFiles[i] = new File(DiskLruCache.g(cache), fileBuilder.toString());
			fileBuilder.setLength(truncateTo);
		}
	}

  public JournalEntry(DiskLruCache cache, String key, final byte ignored) {
    this(cache, key);
  }

  public static long setSequenceNumber(JournalEntry entry, long sequenceNumber) {
    entry.sequenceNumber = sequenceNumber;
    return sequenceNumber;
  }

  /**
   * Never returns normally. The return type lets callers write throw invalidLengthsException(...).
   */
  private static IOException invalidLengthsException(String[] strings) throws IOException {
    throw new IOException("unexpected journal line: " + Arrays.toString(strings));
  }

  public static DiskLruCache$Editor setCurrentEditor(JournalEntry entry, DiskLruCache$Editor editor) {
    entry.currentEditor = editor;
    return editor;
  }

  /**
   * The count of strings must equal the slot count. With ["12", "x"], the NumberFormatException
   * becomes the same IOException, but lengths[0] is already 12 by then.
   */
  public static void setLengths(JournalEntry entry, String[] strings) throws IOException {
    if (strings.length != DiskLruCache.f(entry.cache)) {
      throw invalidLengthsException(strings);
    }

    try {
      for (int i = 0; i < strings.length; i++) {
        entry.lengths[i] = Long.parseLong(strings[i]);
      }
    } catch (NumberFormatException e) {
      throw invalidLengthsException(strings);
    }
  }

  public static boolean markReadable(JournalEntry entry) {
    entry.readable = true;
    return true;
  }

  public static DiskLruCache$Editor getCurrentEditor(JournalEntry entry) {
    return entry.currentEditor;
  }

  public static long[] getLengths(JournalEntry entry) {
    return entry.lengths;
  }

  public static String getKey(JournalEntry entry) {
    return entry.key;
  }

  public static boolean isReadable(JournalEntry entry) {
    return entry.readable;
  }

  public static long getSequenceNumber(JournalEntry entry) {
    return entry.sequenceNumber;
  }

  /**
   * Puts one space before each length, so {12, 0} gives " 12 0" and no slots give an empty string.
   */
  public final String joinLengths() {
		StringBuilder result = new StringBuilder();
		for (long size : this.lengths) {
			result.append(' ').append(size);
		}
		return result.toString();
	}
}

/*
 * Wraps a map of keys to integer counts, copying its keys into a list and summing the counts into
 * total once, at construction. isEmpty is true while total is zero.
 */
package yt.deephost.customrecyclerview.libs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CountedKeySet {
	public final Map counts;
	public final List keys;
	public int total;
	public int cursor;
	public CountedKeySet(final Map counts) {
		this.counts = counts;
		this.keys = new ArrayList(counts.keySet());
		for (Integer value : (Collection<Integer>) counts.values()) {
			this.total += value.intValue();
		}
	}
	public final boolean isEmpty() {
		return this.total == 0;
	}
}

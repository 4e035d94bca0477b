package com.lorretec.google.data.utils.api.decode;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The ranges of text between delimiters, as Kotlin's split finds them: after an empty delimiter
 * the search moves on one char, so "abc" split by "" gives "", "a", "b", "c", "".
 */
public final class DelimitedSequence {
    private final CharSequence text;
    private final DelimiterMatcher matcher;

    public DelimitedSequence(CharSequence text, DelimiterMatcher matcher) {
        this.text = text;
        this.matcher = matcher;
    }

    public Iterator<IntRange> iterator() {
        return new Iterator<IntRange>() {
            private int start = 0;
            private int search = 0;
            private boolean done = false;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public IntRange next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                int[] match = search > text.length() ? null : matcher.find(text, search);
                if (match == null) {
                    done = true;
                    return new IntRange(start, text.length() - 1);
                }
                IntRange range = new IntRange(start, match[0] - 1);
                start = match[0] + match[1];
                search = start + (match[1] == 0 ? 1 : 0);
                return range;
            }
        };
    }
}

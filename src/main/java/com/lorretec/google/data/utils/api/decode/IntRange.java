package com.lorretec.google.data.utils.api.decode;

import kotlin.collections.IntIterator;

/** The closed range first..last; empty when last is below first. */
public final class IntRange extends IntProgression {
    public IntRange(int first, int last) {
        super(first, last);
    }

    public IntIterator iterator() {
        return new IntIterator() {
            private int next = first;

            @Override
            public boolean hasNext() {
                return next <= last;
            }

            @Override
            public int nextInt() {
                return next++;
            }
        };
    }
}

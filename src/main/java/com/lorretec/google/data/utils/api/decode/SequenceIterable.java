package com.lorretec.google.data.utils.api.decode;

import java.util.Iterator;

/** A delimited sequence as an Iterable of its ranges. */
public final class SequenceIterable implements Iterable<IntRange> {
    private final DelimitedSequence sequence;

    public SequenceIterable(DelimitedSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<IntRange> iterator() {
        return sequence.iterator();
    }
}

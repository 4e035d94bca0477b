package com.lorretec.google.data.utils.api.decode;

/** The ints from first to last, ascending. */
public class IntProgression {
    public final int first;
    public final int last;

    public IntProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

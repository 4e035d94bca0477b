package com.lorretec.google.data.utils.api.decode;

/** Finds the next delimiter in a text. */
public interface DelimiterMatcher {
    /** The start and length of the first delimiter at or after from, or null when there is none. */
    int[] find(CharSequence text, int from);
}

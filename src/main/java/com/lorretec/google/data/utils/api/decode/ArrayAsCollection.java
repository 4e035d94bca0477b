package com.lorretec.google.data.utils.api.decode;

import java.util.List;

/** Matches whichever of the delimiters comes first (the first listed on a tie); "" matches everywhere. */
public final class ArrayAsCollection implements DelimiterMatcher {
    private final List<String> delimiters;

    public ArrayAsCollection(List<String> delimiters) {
        this.delimiters = delimiters;
    }

    @Override
    public int[] find(CharSequence text, int from) {
        String string = text.toString();
        int[] best = null;
        for (String delimiter : delimiters) {
            int index = string.indexOf(delimiter, from);
            if (index >= 0 && (best == null || index < best[0])) {
                best = new int[] {index, delimiter.length()};
            }
        }
        return best;
    }
}

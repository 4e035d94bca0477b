/*
 * Case-sensitive text scanning, used to locate markers, strip whitespace and split on delimiters.
 * String receivers go straight to String.indexOf, while other CharSequence types fall back to
 * indexOfRegion, which tests each candidate start with regionMatches. containsText and splitBy
 * build on indexOfString or indexOfRegion, and the From variants only choose the start index from
 * a bit mask.
 */
package com.lorretec.google.data.utils.api.decode;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * String search, trim and split helpers. Every public entry point rejects a null receiver through
 * Intrinsics before doing any work.
 */
public final class TextUtilsKt {
    /**
     * Bit value 2 in defaultMask discards startIndex and searches from 0, while mask 0 keeps the
     * given start. Example: mask 2 with startIndex 5 searches from 0.
     */
    public static int indexOfDotFrom(CharSequence charSequence, int startIndex, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            startIndex = 0;
        }
        return indexOfDot(charSequence, startIndex);
    }

    /**
     * Returns the first '.' at or after startIndex, or -1. Non-String sequences are scanned from
     * max(startIndex, 0) to lastIndex, so an empty sequence or a start past the end gives -1.
     */
    private static int indexOfDot(CharSequence charSequence, int startIndex) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        if (charSequence instanceof String) {
            return ((String) charSequence).indexOf('.', startIndex);
        }
        char[] chars = {'.'};
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(chars, "chars");
        if (!(charSequence instanceof String)) {
            IntIterator indices = new IntRange(RangesKt.coerceAtLeast(startIndex, 0), TextUtilsKt.lastIndex(charSequence)).iterator();
            while (indices.hasNext()) {
                int index = indices.nextInt();
                char charAt = charSequence.charAt(index);
                int length = chars.length;
                int charIndex = 0;
                while (true) {
                    if (charIndex >= length) {
                        break;
                    } else if (CharsKt.equals(chars[charIndex], charAt, false)) {
                        return index;
                    } else {
                        charIndex++;
                    }
                }
            }
            return -1;
        }
        Intrinsics.checkNotNullParameter(chars, "<this>");
        return ((String) charSequence).indexOf(chars[0], startIndex);
    }

    /**
     * Applies the same start selection as indexOfDotFrom, then delegates to indexOfString.
     */
    public static int indexOfStringFrom(CharSequence charSequence, String string, int startIndex, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            startIndex = 0;
        }
        return indexOfString(charSequence, string, startIndex);
    }

    /**
     * Returns the first index at or after startIndex where string occurs, or -1. For non-String
     * receivers the search covers start positions up to the full length.
     */
    public static final int indexOfString(CharSequence charSequence, String string, int startIndex) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(string, "string");
        return !(charSequence instanceof String) ? indexOfRegion(charSequence, string, startIndex, charSequence.length(), false) : ((String) charSequence).indexOf(string, startIndex);
    }

    /**
     * Returns true when other occurs anywhere in charSequence. An empty other matches at index 0
     * on both paths, so the result is then true.
     */
    public static boolean containsText(CharSequence charSequence, CharSequence other) {
        int foundIndex;
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof String) {
            foundIndex = indexOfStringFrom(charSequence, (String) other, 0, 2);
        } else {
            foundIndex = indexOfRegion(charSequence, other, 0, charSequence.length(), false);
        }
        return foundIndex >= 0;
    }

    /**
     * Moves i forward past leading blanks, then moves length back past trailing blanks, where
     * blank means Java whitespace or a Unicode space character. Example: "  ab \n" ends with i 2
     * and length 3, giving "ab". An all-blank input ends with i past length and returns an empty
     * sequence.
     */
    public static final CharSequence trim(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        int length = charSequence.length() - 1;
        boolean startFound = false;
        int i = 0;
        while (i <= length) {
            char charAt = charSequence.charAt(!startFound ? i : length);
            boolean isBlank = Character.isWhitespace(charAt) || Character.isSpaceChar(charAt);
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isBlank) {
                break;
            } else {
                length--;
            }
        }
        return charSequence.subSequence(i, length + 1);
    }

    /**
     * Compares the first length characters of charSequence with other, starting at otherOffset in
     * other. Returns false when otherOffset is negative or either side is shorter than needed.
     * Example: ("ab", "xxab", 2, 2) is true.
     */
    public static final boolean regionMatches(CharSequence charSequence, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        if (otherOffset < 0 || charSequence.length() - length < 0 || otherOffset > other.length() - length) {
            return false;
        }
        for (int offset = 0; offset < length; offset++) {
            if (!CharsKt.equals(charSequence.charAt(offset), other.charAt(otherOffset + offset), ignoreCase)) {
                return false;
            }
        }
        return true;
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String replace(String string, String oldValue, String newValue) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        return string.replace(oldValue, newValue);
    }

    /**
     * Returns -1 for an empty sequence, which makes ranges built on it empty.
     */
    public static final int lastIndex(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        return charSequence.length() - 1;
    }

    /**
     * Only delimiters[0] is used when it is non-empty. No occurrence gives a one-element list of
     * the whole text; otherwise n occurrences give n + 1 parts, with empty parts at adjacent or
     * edge delimiters. Example: "aXbX" split on "X" gives "a", "b" and "".
     */
    public static List splitBy(CharSequence charSequence, String[] delimiters) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        Intrinsics.checkNotNullParameter(delimiters, "delimiters");
        String delimiter = delimiters[0];
        if (!(delimiter.length() == 0)) {
            int index = indexOfString(charSequence, delimiter, 0);
            int start = 0;
            if (index == -1) {
                return CollectionsKt.listOf(charSequence.toString());
            }
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(charSequence.subSequence(start, index).toString());
                // The next search starts after the matched delimiter, so overlapping occurrences
                // are not counted twice. Example: "XXX" split on "XX" gives "" and "X".
                start = delimiter.length() + index;
                index = indexOfString(charSequence, delimiter, start);
            } while (index != -1);
            parts.add(charSequence.subSequence(start, charSequence.length()).toString());
            return parts;
        }
        // An empty first delimiter falls through to Kotlin's own split.
        return StringsKt.split(charSequence, delimiters, false, 0);
    }

    /**
     * Tries each start from max(startIndex, 0) through min(endIndex, length) inclusive, matching
     * other against charSequence at that start, and returns the first hit or -1. Starts too near
     * the end fail regionMatches's length check, so the start equal to length matches only an
     * empty other. Both branches perform the same comparison; the first only casts to String.
     */
    private static int indexOfRegion(CharSequence charSequence, CharSequence other, int startIndex, int endIndex, boolean ignoreCase) {
        int length = charSequence.length();
        IntProgression intProgression = new IntRange(RangesKt.coerceAtLeast(startIndex, 0), endIndex > length ? length : endIndex);
        if ((charSequence instanceof String) && (other instanceof String)) {
            int first = intProgression.getFirst();
            int last = intProgression.getLast();
            if (first <= last) {
                while (true) {
                    if (regionMatches((String) other, (String) charSequence, first, other.length(), false)) {
                        return first;
                    }
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
            return -1;
        }
        int rangeFirst = intProgression.getFirst();
        int rangeLast = intProgression.getLast();
        if (rangeFirst <= rangeLast) {
            while (true) {
                if (regionMatches(other, charSequence, rangeFirst, other.length(), false)) {
                    return rangeFirst;
                }
                if (rangeFirst == rangeLast) {
                    break;
                }
                rangeFirst++;
            }
        }
        return -1;
    }
}

package com.lorretec.google.data.utils.api.decode;

import java.util.Collections;
import java.util.List;

/** Character and list helpers of the text utilities. */
public class ListFactory {
    /** Whether two chars are equal, ignoring case when asked (upper and lower case both compared). */
    public static boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }

    /** An unmodifiable list of one element. */
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}

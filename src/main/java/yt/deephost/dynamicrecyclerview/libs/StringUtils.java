package yt.deephost.dynamicrecyclerview.libs;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions with their default arguments, in the call form the decompiled code uses. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String s, String prefix) {
        return StringsKt.startsWith(s, prefix, false);
    }

    public static boolean endsWith(String s, String suffix) {
        return StringsKt.endsWith(s, suffix, false);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    /** Splits as Kotlin's split(delimiters) does: empty parts kept, no limit. */
    public static List<String> split(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }
}

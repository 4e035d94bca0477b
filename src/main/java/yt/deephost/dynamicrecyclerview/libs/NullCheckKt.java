package yt.deephost.dynamicrecyclerview.libs;

/** Character comparison used by the decompiled number parsing (the null checks are Kotlin's Intrinsics). */
public final class NullCheckKt {
    private NullCheckKt() {
    }

    /** Negative when the character sorts before '0', as Kotlin's compareTo('0'). */
    public static int compareWithZeroDigit(char c) {
        return Character.compare(c, '0');
    }
}

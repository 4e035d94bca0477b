/*
 * Converts a color string into a packed ARGB int. The first two characters are dropped, a
 * six-digit body gets an "FF" alpha prefix, and the rest is parsed as a signed hexadecimal long by
 * a hand-written loop whose result is then truncated to int. Any exception is reported through the
 * config's error dialog and yields 0, and malformed digits also yield 0.
 */
package yt.deephost.dynamicrecyclerview.libs.dynimic;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class ColorHelper {
    private Config config;

    public ColorHelper(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Worked example: "0x112233" becomes "112233", padded to "FF112233", parsed as 4279312947L,
     * and cast to int as -15654349, so the alpha byte lands in the top eight bits.
     */
    public final int convertColorToInteger(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        try {
            // A string of length 0 or 1 throws here and goes to the catch. A length of exactly 2
            // leaves an empty string, which parses to null and returns 0.
            String str = color.substring(2);
            if (str.length() == 6) {
                str = "FF" + str;
            }
            IntRange radixRange = new IntRange(2, 36);
            // This check cannot fail, because 16 lies inside 2..36.
            if (!(radixRange.getFirst() <= 16 && 16 <= radixRange.getLast())) {
                throw new IllegalArgumentException("radix 16 was not in valid range " + radixRange);
            }
            // Parses the hex digits as a signed long, leaving null on malformed input
            Long parsed = null;
            int length = str.length();
            parse:
            if (length != 0) {
                char firstChar = str.charAt(0);
                int index = 1;
                boolean negative = false;
                // Digits are accumulated as negative numbers so that the most negative long can
                // still be represented. The limit is -Long.MAX_VALUE for unsigned or "+" input and
                // Long.MIN_VALUE after a "-".
                long limit = -Long.MAX_VALUE;
                if (Intrinsics.compare(firstChar, '0') < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                    } else if (firstChar != '+') {
                        break parse;
                    }
                } else {
                    index = 0;
                }
                // The constant equals -Long.MAX_VALUE / 36 and acts as a cheap first overflow
                // guard. Once the result drops below it, the exact limit / 16 is computed once,
                // and falling below that as well aborts as overflow.
                long limitForMaxRadix = -256204778801521550L;
                long limitBeforeMul = limitForMaxRadix;
                long result = 0L;
                for (; index < length; index++) {
                    int digit = Character.digit((int) str.charAt(index), 16);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != limitForMaxRadix) {
                            break parse;
                        }
                        limitBeforeMul = limit / 16L;
                        if (result < limitBeforeMul) {
                            break parse;
                        }
                    }
                    // Shifting by 4 multiplies by 16. The check that follows ensures that
                    // subtracting the digit cannot go past the limit.
                    result <<= 4;
                    if (result < limit + digit) {
                        break parse;
                    }
                    result -= digit;
                }
                // The negative accumulator is flipped back unless the input had a leading "-".
                parsed = negative ? result : -result;
            }
            // Values above 7FFFFFFF wrap to a negative int on the cast, and 0 stands for any value
            // that could not be parsed.
            return parsed != null ? (int) parsed.longValue() : 0;
        } catch (Exception exc) {
            getConfig().getError().showCrashReportDialog("Color Error : ", exc);
            return 0;
        }
    }

    public final Config getConfig() {
        return this.config;
    }

    public final void setConfig(Config config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.config = config;
    }
}

package yt.deephost.dynamicrecyclerview.libs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;

/** Kotlin's stream and array functions with their default arguments, in the call form the decompiled code uses. */
public final class GeneralUtils {
    private GeneralUtils() {
    }

    public static long copyTo(InputStream in, OutputStream out) throws IOException {
        return ByteStreamsKt.copyTo(in, out, 8 * 1024);
    }

    public static String join(Object[] items, CharSequence separator) {
        return ArraysKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}

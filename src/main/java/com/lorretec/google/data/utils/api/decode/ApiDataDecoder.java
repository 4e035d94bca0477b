/*
 * Recovers a hidden text from an encoded string by using two Base64 markers derived from package
 * names. decodeApiResponse builds the markers with writeAndReadCache. That method Base64-encodes a
 * string and sends it through a temporary file, named by createTempName, which readAndDeleteFile
 * reads back without line breaks and then removes. In the input, the segment after the last
 * package marker decodes to a JSON array of positions. The character after each position is
 * collected, and the result is decoded from Base64 again. Any failed check gives an empty string,
 * and clearCacheDir stands apart, emptying a directory of its plain files.
 */
package com.lorretec.google.data.utils.api.decode;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import org.json.JSONArray;
import org.json.JSONException;

public final class ApiDataDecoder {
    /**
     * Returns the Base64 form of text's UTF-8 bytes as one unbroken line. Base64 flag 0 wraps its
     * output with line breaks, and trim only strips the outer ones. Reading the file back line by
     * line and joining the lines drops the inner breaks as well. If writing fails, the stack trace
     * is printed and whatever the file then holds is returned, which can be empty.
     */
    static String writeAndReadCache(Context context, String text) {
        File externalCacheDir = context.getExternalCacheDir();
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        String trim = TextUtilsKt.trim(Base64.encodeToString(bytes, 0)).toString();
        File file = new File(externalCacheDir, createTempName(".temp"));
        try {
            Writer writer = new BufferedWriter(new FileWriter(file));
            try {
                ((BufferedWriter) writer).write(trim);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // On a failed write the writer is closed with the failure attached and the failure
                // is rethrown, reaching the IOException handler below when it is one.
                CloseableKt.closeFinally(writer, th);
                throw th;
            }
            CloseableKt.closeFinally(writer, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return readAndDeleteFile(absolutePath);
    }

    /**
     * Creates cacheDir when it is missing or not a directory, and returns without deleting
     * anything. Otherwise it deletes the plain files directly inside it and leaves subdirectories
     * and their contents in place. A null listing is skipped.
     */
    public static void clearCacheDir(String cacheDir) {
        Intrinsics.checkNotNullParameter(cacheDir, "cacheDir");
        File file = new File(cacheDir);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdir();
            return;
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Joins a random UUID, a dash, the current time in milliseconds, a dot and extension, so two
     * calls practically never produce the same name. The dot is added here, so ".temp" gives a
     * name ending in "..temp".
     */
    public static String createTempName(String extension) {
        Intrinsics.checkNotNullParameter(extension, "extension");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        return uuid + "-" + System.currentTimeMillis() + "." + extension;
    }

    /**
     * Reads the file as text and concatenates its lines without separators, then deletes the file.
     * On Android O and later java.nio opens the stream, and older versions use FileInputStream. On
     * an IOException the text read so far is returned and the file is not deleted.
     */
    private static String readAndDeleteFile(String path) {
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(path);
            InputStream inputStream = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Files.newInputStream(file.toPath()) : new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            bufferedReader.close();
            file.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String content = sb.toString();
        Intrinsics.checkNotNullExpressionValue(content, "stringBuilder.toString()");
        return content;
    }

    /**
     * Returns the decoded text, or an empty string in these cases: this class has no package name,
     * encodeData lacks either marker, the segment after the marker is empty, its decoded form does
     * not start with "[" or is not valid JSON, or no positions are listed.
     */
    public final String decodeApiResponse(Context context, String packageName, String encodeData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(encodeData, "encodeData");
        StringBuilder apiData = new StringBuilder();
        // The marker pair is the Base64 of the package this class is declared in plus the Base64
        // of packageName, and both must appear in encodeData.
        Package classPackage = getClass().getPackage();
        String ownPackage = null;
        if (classPackage != null) {
            ownPackage = classPackage.getName();
        }
        boolean hasPackage = true;
        if (ownPackage == null || ownPackage.length() == 0) {
            hasPackage = false;
        }
        if (hasPackage) {
            String encodedOwnPackage = writeAndReadCache(context, ownPackage);
            String encodedPackageName = writeAndReadCache(context, packageName);
            CharSequence charSequence = encodeData;
            if (TextUtilsKt.containsText(charSequence, encodedPackageName) && TextUtilsKt.containsText(charSequence, encodedOwnPackage)) {
                // Because the marker is known to occur, splitting on it yields at least two parts,
                // and the last part is everything after its final occurrence.
                List parts = TextUtilsKt.splitBy(charSequence, new String[]{encodedPackageName});
                if (!parts.isEmpty()) {
                    String payload = (String) parts.get(parts.size() - 1);
                    if (payload.length() > 0) {
                        // The trailing segment is the Base64 of a position list, and it is decoded
                        // with the platform default charset.
                        byte[] bytes = Base64.decode(payload, 0);
                        Intrinsics.checkNotNullExpressionValue(bytes, "bytes");
                        Charset defaultCharset = Charset.defaultCharset();
                        Intrinsics.checkNotNullExpressionValue(defaultCharset, "defaultCharset()");
                        String indexJson = new String(bytes, defaultCharset);
                        if (indexJson.length() > 0) {
                            if (indexJson.startsWith("[")) {
                                try {
                                    JSONArray jSONArray = new JSONArray(indexJson);
                                    int length = jSONArray.length();
                                    for (int i = 0; i < length; i++) {
                                        // Each entry indexes the whole of encodeData, not the
                                        // segment, and must leave two characters before its end.
                                        // Example: encodeData "qAzB" with positions [0, 2] gives
                                        // the slices "qA" and "zB", collecting "AB".
                                        int position = jSONArray.getInt(i);
                                        String substring = encodeData.substring(position, position + 2);
                                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                                        CharSequence pair = substring;
                                        Intrinsics.checkNotNullParameter(pair, "<this>");
                                        // Keep only the second character of each two-character slice
                                        StringBuilder pairBuilder = new StringBuilder(pair.length() - 1);
                                        pairBuilder.append(pair, 0, 0);
                                        Intrinsics.checkNotNullExpressionValue(pairBuilder, "this.append(value, startIndex, endIndex)");
                                        pairBuilder.append(pair, 1, pair.length());
                                        Intrinsics.checkNotNullExpressionValue(pairBuilder, "this.append(value, startIndex, endIndex)");
                                        apiData.append(pairBuilder.toString());
                                    }
                                    String apiDataText = apiData.toString();
                                    Intrinsics.checkNotNullExpressionValue(apiDataText, "apiData.toString()");
                                    if ((apiDataText.length() > 0 ? 1 : 0) != 0) {
                                        // The collected characters are themselves Base64, and the
                                        // decoded bytes become the returned text.
                                        byte[] apiBytes = Base64.decode(apiData.toString(), 0);
                                        Intrinsics.checkNotNullExpressionValue(apiBytes, "apiBytes");
                                        Charset apiCharset = Charset.defaultCharset();
                                        Intrinsics.checkNotNullExpressionValue(apiCharset, "defaultCharset()");
                                        return new String(apiBytes, apiCharset);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }
}

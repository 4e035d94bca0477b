package com.lorretec.google.data.utils.api.decode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;

/**
 * Encodes a key into text that ApiDataDecoder turns back into it, writes the text to a new file
 * and hands both to the listener on the main thread. The text is the decoder-package marker, then
 * the key's Base64 one char per pair, each pair a random char and the key char, the pairs among
 * random chars; last the app-package marker and the Base64 JSON list of the pairs' positions.
 * Work starts in the constructor, on a single thread.
 */
public final class EncodeAsync {
    /**
     * The standard Base64 alphabet, so filler chars look like the key's own chars.
     */
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public final ExecutorService executor;
    private final Context context;
    private final String apiKey;
    private final String fileFormat;
    private final String packageName;
    private final EncodeListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    public EncodeAsync(Context context, String apiKey, String fileFormat, String packageName, EncodeListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(fileFormat, "fileFormat");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.apiKey = apiKey;
        this.fileFormat = fileFormat;
        this.packageName = packageName;
        this.listener = listener;
        this.executor = Executors.newSingleThreadExecutor();
        // Encoding runs on the executor's thread; the constructor returns at once.
        this.executor.execute(this::encode);
    }

    private char randomChar() {
        return ALPHABET.charAt(random.nextInt(ALPHABET.length()));
    }

    private void encode() {
        String keyBase64 = ApiDataDecoder.writeAndReadCache(context, apiKey);
        StringBuilder text = new StringBuilder(ApiDataDecoder.writeAndReadCache(context, ApiDataDecoder.class.getPackage().getName()));
        JSONArray positions = new JSONArray();
        for (int i = 0; i < keyBase64.length(); i++) {
            // From 0 to 3 fillers go before each pair. A 3-char key Base64 thus takes 6 to 15
            // chars after the marker.
            for (int filler = random.nextInt(4); filler > 0; filler--) {
                text.append(randomChar());
            }
            // The recorded index counts from the start of the text, marker included. It points at
            // the pair's random char; the key char follows at index + 1.
            positions.put(text.length());
            text.append(randomChar()).append(keyBase64.charAt(i));
        }
        text.append(ApiDataDecoder.writeAndReadCache(context, packageName));
        // NO_WRAP keeps the positions in one unbroken run at the end.
        text.append(Base64.encodeToString(positions.toString().getBytes(Charsets.UTF_8), Base64.NO_WRAP));
        final String encodeData = text.toString();

        File dir = new File(context.getExternalFilesDir(null), "encode");
        ApiDataDecoder.clearCacheDir(dir.getPath());
        File file = new File(dir, ApiDataDecoder.createTempName(fileFormat));
        try (Writer writer = new FileWriter(file)) {
            writer.write(encodeData);
        } catch (IOException e) {
            // A failed write is only printed; the listener still gets the text and the path.
            e.printStackTrace();
        }
        final String decodeApi = new ApiDataDecoder().decodeApiResponse(context, packageName, encodeData);
        final String encodePath = file.getAbsolutePath();
        mainHandler.post(() -> {
            listener.onEncode(encodeData, encodePath, decodeApi);
            // Shut down after delivering, so each instance does one encode.
            executor.shutdown();
        });
    }
}

/*
 * Loads encoded content off the main thread and hands the decoded text to a DecodeListener on the
 * main thread. The constructor sets every field and then submits a DecodeAsyncStarter to a
 * single-thread executor. The starter fills content through loadContent and posts a
 * DecodeAsyncPoster to mainHandler. The poster's deliverResult decodes content with
 * ApiDataDecoder, calls the listener and shuts the executor down. content is written on the worker
 * thread and read only after the handler post, so the post orders the write before the read.
 */
package com.lorretec.google.data.utils.api.decode;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public final class DecodeAsync {
    private ComponentContainer container;
    private String content;
    private String encodeFile;
    public final ExecutorService executor;
    private boolean isDirectContent;
    private boolean isReplForm;
    private DecodeListener listener;
    private final Handler mainHandler;
    private String packageName;

    public DecodeAsync(ComponentContainer container, boolean isDirectContent, String encodeFile, String packageName, DecodeListener listener) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(encodeFile, "encodeFile");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.container = container;
        this.isDirectContent = isDirectContent;
        this.encodeFile = encodeFile;
        this.packageName = packageName;
        this.listener = listener;
        // Under a ReplForm, readSource resolves bare asset names through the form's asset path
        // instead of the AssetManager.
        this.isReplForm = container.$form() instanceof ReplForm;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.content = "";
        Log.i("API-TAG", "DecodeAsync - execute");
        // Submitted last, so the worker sees every field already assigned, including content and
        // mainHandler.
        this.executor.execute(new DecodeAsyncStarter(this));
    }

    private final String readSource(String filename) {
        InputStream inputStream;
        StringBuilder sb = new StringBuilder();
        try {
            if (TextUtilsKt.containsText(filename, "/")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    inputStream = Files.newInputStream(new File(filename).toPath());
                } else {
                    inputStream = new FileInputStream(new File(filename));
                }
            } else if (!this.isReplForm) {
                AssetManager assets = this.container.$context().getAssets();
                Intrinsics.checkNotNullExpressionValue(assets, "container.`$context`().assets");
                inputStream = assets.open(filename);
            } else {
                String assetPath = this.container.$form().getAssetPath(filename);
                Intrinsics.checkNotNullExpressionValue(assetPath, "container.`$form`().getAssetPath(filename)");
                String path = TextUtilsKt.replace(assetPath, "file:///", "");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    inputStream = Files.newInputStream(new File(path).toPath());
                } else {
                    inputStream = new FileInputStream(new File(path));
                }
            }
            Intrinsics.checkNotNull(inputStream);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
        return text;
    }

    /**
     * Runs on the worker thread. With isDirectContent, the encodeFile string is itself the encoded
     * data; otherwise it names the source to read.
     */
    public static final void loadContent(DecodeAsync decodeAsync) {
        decodeAsync.content = decodeAsync.isDirectContent ? decodeAsync.encodeFile : decodeAsync.readSource(decodeAsync.encodeFile);
    }

    /**
     * Gives DecodeAsyncStarter access to the private main-thread handler.
     */
    public static final Handler getMainHandler(DecodeAsync decodeAsync) {
        return decodeAsync.mainHandler;
    }

    /**
     * Runs on the main thread through DecodeAsyncPoster, and the listener receives an empty string
     * when decoding finds nothing. shutdown comes after the callback, and once it runs the
     * executor accepts no further tasks.
     */
    public static final void deliverResult(DecodeAsync decodeAsync) {
        Activity activity = decodeAsync.container.$context();
        Intrinsics.checkNotNullExpressionValue(activity, "container.`$context`()");
        decodeAsync.listener.onApiKey(new ApiDataDecoder().decodeApiResponse(activity, decodeAsync.packageName, decodeAsync.content));
        decodeAsync.executor.shutdown();
    }
}

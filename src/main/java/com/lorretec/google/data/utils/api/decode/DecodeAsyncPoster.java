package com.lorretec.google.data.utils.api.decode;

import android.util.Log;

/**
 * Runs on the main looper and completes the decode begun by DecodeAsyncStarter.
 */
final class DecodeAsyncPoster implements Runnable {
    private DecodeAsync decoder;

    public DecodeAsyncPoster(DecodeAsync decodeAsync) {
        Checks.checkNotNullParameter(decodeAsync, "decodeAsync");
        this.decoder = decodeAsync;
    }

    public final void run() {
        Log.i("API-TAG", "DecodeAsync - post");
        DecodeAsync.deliverResult(this.decoder);
    }
}

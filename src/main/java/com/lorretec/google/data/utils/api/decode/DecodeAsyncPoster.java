/*
 * The main-thread step of DecodeAsync, which logs and delivers the decoded result through
 * DecodeAsync.deliverResult. DecodeAsyncStarter posts it after the content has been loaded.
 */
package com.lorretec.google.data.utils.api.decode;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

final class DecodeAsyncPoster implements Runnable {
    private DecodeAsync decoder;

    public DecodeAsyncPoster(DecodeAsync decodeAsync) {
        Intrinsics.checkNotNullParameter(decodeAsync, "decodeAsync");
        this.decoder = decodeAsync;
    }

    public final void run() {
        Log.i("API-TAG", "DecodeAsync - post");
        DecodeAsync.deliverResult(this.decoder);
    }
}

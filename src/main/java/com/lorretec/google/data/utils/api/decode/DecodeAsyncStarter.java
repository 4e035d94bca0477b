/*
 * The worker-thread step of DecodeAsync. It loads the encoded content, then posts a
 * DecodeAsyncPoster to the main-thread handler so that decoding and the callback run there.
 */
package com.lorretec.google.data.utils.api.decode;

import kotlin.jvm.internal.Intrinsics;

public final class DecodeAsyncStarter implements Runnable {
    private DecodeAsync decoder;

    public DecodeAsyncStarter(DecodeAsync decodeAsync) {
        Intrinsics.checkNotNullParameter(decodeAsync, "decodeAsync");
        this.decoder = decodeAsync;
    }

    public final void run() {
        DecodeAsync.loadContent(this.decoder);
        DecodeAsync.getMainHandler(this.decoder).post(new DecodeAsyncPoster(this.decoder));
    }
}

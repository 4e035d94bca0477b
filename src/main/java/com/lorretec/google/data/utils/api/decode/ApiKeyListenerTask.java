/*
 * Delivers apiKey to ApiKeyProtection.onDecodeResponse only while the one-time decode flag is set,
 * then clears the flag. As a result, only the first result that reaches the UI thread is reported.
 */
package com.lorretec.google.data.utils.api.decode;

import yt.deephost.apikeyprotection.ApiKeyProtection;

public final class ApiKeyListenerTask implements Runnable {
    private String apiKey;
    private ApiKeyProtection protection;

    ApiKeyListenerTask(ApiKeyProtection apiKeyProtection, String apiKey) {
        this.protection = apiKeyProtection;
        this.apiKey = apiKey;
    }

    public final void run() {
        if (this.protection.getOnetimeDecode()) {
            this.protection.onDecodeResponse(this.apiKey);
            this.protection.setOnetimeDecode(false);
        }
    }
}

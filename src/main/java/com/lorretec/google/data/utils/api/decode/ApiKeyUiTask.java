/*
 * On the UI thread, passes apiKey to onDecodeResponse if the one-time decode flag is still set,
 * then clears the flag. Tasks that run later find it cleared and do nothing.
 */
package com.lorretec.google.data.utils.api.decode;

import yt.deephost.apikeyprotection.ApiKeyProtection;

public final class ApiKeyUiTask implements Runnable {
    private String apiKey;
    private ApiKeyProtection protection;

    ApiKeyUiTask(ApiKeyProtection apiKeyProtection, String apiKey) {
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

/*
 * Reports one encode result on the UI thread through ApiKeyProtection.onEncodeResponse, guarded by
 * the one-time encode flag. The flag is cleared only after the callback returns, so any task run
 * afterwards is ignored, while a callback that throws leaves the flag set.
 */
package com.lorretec.google.data.utils.api.decode;

import yt.deephost.apikeyprotection.ApiKeyProtection;

public final class EncodeResponseTask implements Runnable {
    private String decodeApi;
    private String encodeData;
    private String encodePath;
    private ApiKeyProtection protection;

    EncodeResponseTask(ApiKeyProtection apiKeyProtection, String encodeData, String encodePath, String decodeApi) {
        this.protection = apiKeyProtection;
        this.encodeData = encodeData;
        this.encodePath = encodePath;
        this.decodeApi = decodeApi;
    }

    public final void run() {
        if (this.protection.getOnetimeEncode()) {
            this.protection.onEncodeResponse(this.encodeData, this.encodePath, this.decodeApi);
            this.protection.setOnetimeEncode(false);
        }
    }
}

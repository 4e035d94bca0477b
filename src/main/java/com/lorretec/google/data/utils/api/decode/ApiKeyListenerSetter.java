/*
 * A DecodeListener that moves each received key onto the activity's UI thread as an
 * ApiKeyListenerTask. There, ApiKeyProtection's one-time decode flag decides whether the key is
 * delivered.
 */
package com.lorretec.google.data.utils.api.decode;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.apikeyprotection.ApiKeyProtection;

public final class ApiKeyListenerSetter implements DecodeListener {
    private ApiKeyProtection protection;

    public ApiKeyListenerSetter(ApiKeyProtection apiKeyProtection) {
        this.protection = apiKeyProtection;
    }

    @Override // com.lorretec.google.data.utils.api.decode.DecodeListener
    public final void onApiKey(String apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.protection.getActivity().runOnUiThread(new ApiKeyListenerTask(this.protection, apiKey));
    }
}

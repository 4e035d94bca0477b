/*
 * A DecodeListener that posts each received key to the activity's UI thread wrapped in an
 * ApiKeyUiTask, which applies ApiKeyProtection's one-time decode flag before delivering anything.
 */
package com.lorretec.google.data.utils.api.decode;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.apikeyprotection.ApiKeyProtection;

public final class ApiKeyUiSetter implements DecodeListener {
    private ApiKeyProtection protection;

    public ApiKeyUiSetter(ApiKeyProtection apiKeyProtection) {
        this.protection = apiKeyProtection;
    }

    @Override // com.lorretec.google.data.utils.api.decode.DecodeListener
    public final void onApiKey(String apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.protection.getActivity().runOnUiThread(new ApiKeyUiTask(this.protection, apiKey));
    }
}

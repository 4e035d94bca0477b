/*
 * An EncodeListener that forwards the encoded data, its path and the decode text to the activity's
 * UI thread as an EncodeResponseTask. All three strings are checked non-null before posting, and
 * the task decides whether the result is reported.
 */
package com.lorretec.google.data.utils.api.decode;

import kotlin.jvm.internal.Intrinsics;
import yt.deephost.apikeyprotection.ApiKeyProtection;

public final class EncodeResponseSetter implements EncodeListener {
    private ApiKeyProtection protection;

    public EncodeResponseSetter(ApiKeyProtection apiKeyProtection) {
        this.protection = apiKeyProtection;
    }

    @Override // com.lorretec.google.data.utils.api.decode.EncodeListener
    public final void onEncode(String encodeData, String encodePath, String decodeApi) {
        Intrinsics.checkNotNullParameter(encodeData, "encodeData");
        Intrinsics.checkNotNullParameter(encodePath, "encodePath");
        Intrinsics.checkNotNullParameter(decodeApi, "decodeApi");
        this.protection.getActivity().runOnUiThread(new EncodeResponseTask(this.protection, encodeData, encodePath, decodeApi));
    }
}

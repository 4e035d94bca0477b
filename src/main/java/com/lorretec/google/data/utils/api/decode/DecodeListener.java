/*
 * A callback that DecodeAsync invokes on the main thread with the decoded text.
 */
package com.lorretec.google.data.utils.api.decode;

public interface DecodeListener {
    void onApiKey(String apiKey);
}

package com.lorretec.google.data.utils.api.decode;

/** Receives an encode's result: the encoded text, the file it was written to and the key decoded back from it. */
public interface EncodeListener {
    /**
     * Called on the main thread, once per EncodeAsync.
     */
    void onEncode(String encodeData, String encodePath, String decodeApi);
}

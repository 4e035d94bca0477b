/*
 * A mutable holder for compression settings: a non-null Context, size limits, on/off switches and
 * the cache location. ImageCompressor builds one through the full constructor, changes it through
 * setters, and reads it through getters each time it starts a compression. The second constructor
 * fills defaults picked by a bit mask, then delegates to the full one.
 */
package yt.deephost.imagecompressor.data;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Config {
    /**
     * cacheDir is a full path and cacheFolder only a folder name; Config does not keep them in
     * step, so a caller that changes one must update the other.
     */
    private String cacheDir;
    private String cacheFolder;
    private Context context;
    private boolean enableMatrixCompress;
    private boolean enablePxCompress;
    private boolean enableQualityCompress;
    private boolean enableReserveRaw;
    private boolean forcePxCompress;
    private int maxPx;
    private int maxSize;
    private int unCompressMinPx;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public /* synthetic */ Config(Context context, int unCompressMinPx, int maxPx, int maxSize, boolean enablePxCompress, boolean enableMatrixCompress, boolean enableQualityCompress, boolean forcePxCompress, boolean enableReserveRaw, String cacheFolder, String cacheDir, int defaultsMask, DefaultConstructorMarker defaultArgsMarker) {
        // Bit 1 is never tested because context has no default. For example, mask 1026 (2 | 1024)
        // replaces unCompressMinPx with 1000 and cacheDir with "", and passes the rest through.
        // These defaults match ImageCompressor's starting fields except cacheDir.
        this(context, (defaultsMask & 2) != 0 ? 1000 : unCompressMinPx, (defaultsMask & 4) != 0 ? 1200 : maxPx, (defaultsMask & 8) != 0 ? 200 : maxSize, (defaultsMask & 16) != 0 ? true : enablePxCompress, (defaultsMask & 32) != 0 ? false : enableMatrixCompress, (defaultsMask & 64) != 0 ? true : enableQualityCompress, (defaultsMask & 128) != 0 ? true : forcePxCompress, (defaultsMask & 256) != 0 ? true : enableReserveRaw, (defaultsMask & 512) != 0 ? "ImageCompress" : cacheFolder, (defaultsMask & 1024) != 0 ? "" : cacheDir);
    }

    public Config(Context context, int unCompressMinPx, int maxPx, int maxSize, boolean enablePxCompress, boolean enableMatrixCompress, boolean enableQualityCompress, boolean forcePxCompress, boolean enableReserveRaw, String cacheFolder, String cacheDir) {
        // Throws NullPointerException on a null context, so getContext never returns null; the
        // string fields get no such check and may be null.
        Intrinsics.checkNotNull(context, "context");

        this.context = context;
        this.unCompressMinPx = unCompressMinPx;
        this.maxPx = maxPx;
        this.maxSize = maxSize;
        this.enablePxCompress = enablePxCompress;
        this.enableMatrixCompress = enableMatrixCompress;
        this.enableQualityCompress = enableQualityCompress;
        this.forcePxCompress = forcePxCompress;
        this.enableReserveRaw = enableReserveRaw;
        this.cacheFolder = cacheFolder;
        this.cacheDir = cacheDir;
    }


    public final Context getContext() {
        return this.context;
    }

    public final void setContext(Context context) {
        // The same null rule as the constructor, so a replacement context can never be null.
        Intrinsics.checkNotNull(context, "<set-?>");
        this.context = context;
    }

    public final String getCacheDir() {
        return this.cacheDir;
    }

    /**
     * Stores the path as given; no directory is created or checked.
     */
    public final void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public final boolean getEnablePxCompress() {
        return this.enablePxCompress;
    }

    public final void setEnablePxCompress(boolean enablePxCompress) {
        this.enablePxCompress = enablePxCompress;
    }

    public final void setEnableMatrixCompress(boolean enableMatrixCompress) {
        this.enableMatrixCompress = enableMatrixCompress;
    }

    public final boolean getEnableQualityCompress() {
        return this.enableQualityCompress;
    }

    public final void setEnableQualityCompress(boolean enableQualityCompress) {
        this.enableQualityCompress = enableQualityCompress;
    }

    public final boolean getForcePxCompress() {
        return this.forcePxCompress;
    }

    public final void setForcePxCompress(boolean forcePxCompress) {
        this.forcePxCompress = forcePxCompress;
    }

    public final boolean getEnableReserveRaw() {
        return this.enableReserveRaw;
    }

    public final void setEnableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
    }

    public final int getMaxPx() {
        return this.maxPx;
    }

    public final void setMaxPx(int maxPx) {
        this.maxPx = maxPx;
    }

    public final boolean getEnableMatrixCompress() {
        return this.enableMatrixCompress;
    }

    public final void setUnCompressMinPx(int unCompressMinPx) {
        this.unCompressMinPx = unCompressMinPx;
    }

    public final int getUnCompressMinPx() {
        return this.unCompressMinPx;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public final String getCacheFolder() {
        return this.cacheFolder;
    }

    /**
     * Changing the folder name leaves cacheDir as it was.
     */
    public final void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }


}

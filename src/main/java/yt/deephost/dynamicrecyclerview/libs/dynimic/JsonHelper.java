/*
 * Finds a screen's ".scm" file inside a packaged project archive and returns that screen's JSON
 * text. prepareAiaFile copies the asset into the external cache, reading from the asset's file
 * path when the container is a ReplForm and from packaged assets otherwise, then unzips it into
 * "aiaTemp/<name>". getJsonFromScreen searches the result with findFileByName and keeps only the
 * JSON lines. On a miss it clears the cache once and retries, with the cacheCleared flag shared
 * across calls.
 */
package yt.deephost.dynamicrecyclerview.libs.dynimic;

import com.google.appinventor.components.runtime.ReplForm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class JsonHelper {
    /**
     * Set after the first cache-clearing retry and never reset. Later misses on this instance
     * therefore return "" without clearing again.
     */
    private boolean cacheCleared;
    private Config config;

    public JsonHelper(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Depth-first search that returns the first file with the exact name, in listFiles order.
     * Unreadable directories yield null and are skipped.
     */
    private final File findFileByName(File root, String requiredName) {
        File[] files = root.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                Intrinsics.checkNotNullExpressionValue(file, "file");
                File found = findFileByName(file, requiredName);
                if (found != null) {
                    return found;
                }
            } else if (Intrinsics.areEqual(file.getName(), requiredName)) {
                return file;
            }
        }
        return null;
    }

    private final String getAssetFilePath(String assetName) {
        String assetPath = this.config.getContainer().$form().getAssetPath(assetName);
        Intrinsics.checkNotNullExpressionValue(assetPath, "config.container.`$form`().getAssetPath(fileName)");
        return assetPath.replace("file:///", "");
    }

    /**
     * Writes every entry under targetDirectory. An IOException shows the dialog and stops, and
     * entries already written stay on disk; the streams are closed either way.
     */
    private final void extractZip(File zipFile, File targetDirectory) {
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
            while (true) {
                ZipEntry entry = zipInputStream.getNextEntry();
                if (entry != null) {
                    File file = new File(targetDirectory, entry.getName());
                    // Both paths are canonical, so an entry such as "../x" resolves outside the
                    // target and aborts the extraction.
                    String targetPath = targetDirectory.getCanonicalPath();
                    String entryPath = file.getCanonicalPath();
                    // Adding the separator stops a sibling such as "app2" from passing as inside
                    // "app".
                    if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                        zipInputStream.close();
                        throw new IOException("Zip entry outside target directory: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        // Parent folders are created for file entries because an archive need not
                        // contain separate directory entries.
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // ZipInputStream reports end of stream at the entry boundary, so only
                            // the current entry's bytes are copied.
                            ByteStreamsKt.copyTo(zipInputStream, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                        }
                    }
                    zipInputStream.closeEntry();
                } else {
                    zipInputStream.close();
                    return;
                }
            }
        } catch (IOException e) {
            this.config.getError().showCrashReportDialog("Export Zip Error : " + e.getMessage());
        }
    }

    /**
     * Copies the asset into the external cache once. A ".scm" file is returned as that copy;
     * anything else is unzipped into its own folder under "aiaTemp", named after the file, and
     * that directory is returned. Returns null when there is no external cache or the copy fails;
     * a failed copy is deleted. If the copy already exists, extraction is skipped and the existing
     * folder's contents are used.
     */
    private final File prepareAiaFile(String aiaFileName) {
        File externalCacheDir = this.config.getContainer().$context().getExternalCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        File file = new File(externalCacheDir, aiaFileName);
        // The cached copy's existence alone decides whether to copy and extract again, so stale
        // contents persist until clearCache runs.
        if (!file.exists()) {
            try (InputStream input = isLive() ? new FileInputStream(getAssetFilePath(aiaFileName)) : this.config.getContainer().$context().getAssets().open(aiaFileName);
                 OutputStream fileOutputStream = new FileOutputStream(file)) {
                ByteStreamsKt.copyTo(input, fileOutputStream, ConstantsKt.DEFAULT_BUFFER_SIZE);
                input.close();
                fileOutputStream.close();
                if (aiaFileName.endsWith(".scm")) {
                    return file;
                }
                // Worked example: "app.aia" is extracted into cache/aiaTemp/app.aia/. Errors from
                // extractZip are reported but not rethrown, so a partial extraction still leads to
                // that folder being returned.
                extractZip(file, new File(new File(externalCacheDir, "aiaTemp"), aiaFileName));
            } catch (IOException e) {
                file.delete();
                this.config.getError().showCrashReportDialog("Export Zip Error : " + e.getMessage());
                return null;
            }
        }
        if (aiaFileName.endsWith(".scm")) {
            // An already cached screen file is used as is
            return file;
        }
        // When the copy already existed, extraction is skipped and whatever is currently in this
        // folder is used.
        return new File(new File(externalCacheDir, "aiaTemp"), aiaFileName);
    }

    /**
     * Deletes each direct child of the external cache, including the copied archive, so the next
     * prepareAiaFile copies and extracts it again.
     */
    public final void clearCache() {
        File[] files;
        File externalCacheDir = this.config.getContainer().$context().getExternalCacheDir();
        if (!(externalCacheDir == null || (files = externalCacheDir.listFiles()) == null)) {
            Intrinsics.checkNotNullExpressionValue(files, "listFiles()");
            for (File file : files) {
                file.delete();
            }
        }
    }

    public final String getJsonFromScreen(String aiaFileName, String screenName) {
        Intrinsics.checkNotNullParameter(aiaFileName, "aiaFileName");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Runs at most twice: once normally, and once more after the cache has been cleared.
        while (true) {
            File screenFile = prepareAiaFile(aiaFileName);
            String screenFileName = screenName + ".scm";
            if (screenFile == null) {
                return "";
            }
            String path = screenFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "aiaTempDir.path");
            // For an extracted archive, "<screenName>.scm" is searched for. A direct ".scm" copy
            // is used regardless of screenName.
            if (!path.endsWith(".scm")) {
                screenFile = findFileByName(screenFile, screenFileName);
            }
            if (screenFile == null) {
                if (this.cacheCleared) {
                    return "";
                }
                // A missing screen may come from an outdated cached archive, so the cache is
                // cleared and the loop retries once.
                clearCache();
                this.cacheCleared = true;
            } else {
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(screenFile))) {
                    StringBuilder jsonBuilder = new StringBuilder();
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            bufferedReader.close();
                            String json = jsonBuilder.toString();
                            Intrinsics.checkNotNullExpressionValue(json, "jsonStringBuilder.toString()");
                            return StringsKt.trim(json).toString();
                        }
                        Intrinsics.checkNotNull(line);
                        // Only lines starting with {" are kept, and several such lines are
                        // concatenated in order before trimming.
                        if (line.startsWith("{\"")) {
                            jsonBuilder.append(line);
                        }
                    }
                } catch (IOException e) {
                    this.config.getError().showCrashReportDialog("Screen Json Error : " + e.getMessage());
                    return "";
                }
            }
        }
    }

    /**
     * True when the container is a ReplForm, which makes assets load from the path returned by
     * getAssetPath instead of the app's packaged assets.
     */
    public final boolean isLive() {
        return this.config.getContainer() instanceof ReplForm;
    }
}

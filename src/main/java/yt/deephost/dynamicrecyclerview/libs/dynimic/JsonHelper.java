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

import kotlin.text.StringsKt;
import yt.deephost.dynamicrecyclerview.libs.GeneralUtils;
import kotlin.jvm.internal.Intrinsics;
import yt.deephost.dynamicrecyclerview.libs.StringUtils;
import yt.deephost.dynamicrecyclerview.libs.data.Config;

public final class JsonHelper {
    private boolean cacheCleared;
    private Config config;

    public JsonHelper(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    /**
     * Depth-first search that returns the first file with the exact name, in listFiles order.
     * Returns null when nothing matches or a directory cannot be listed.
     */
    private final File findFileByName(File root, String requiredName) {
        File[] files = root.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                Intrinsics.checkNotNullExpressionValue(file, "file");
                File findFileByName = findFileByName(file, requiredName);
                if (findFileByName != null) {
                    return findFileByName;
                }
            } else if (Intrinsics.areEqual((Object) file.getName(), (Object) requiredName)) {
                return file;
            }
        }
        return null;
    }

    private final String getAssetFilePath(String assetName) {
        String assetPath = this.config.getContainer().$form().getAssetPath(assetName);
        Intrinsics.checkNotNullExpressionValue(assetPath, "config.container.`$form`().getAssetPath(fileName)");
        return StringUtils.replace(assetPath, "file:///", "");
    }

    /**
     * Writes every entry under targetDirectory. An IOException shows the dialog and stops, and
     * entries already written stay on disk; the streams are closed either way.
     */
    private final void extractZip(File zipFile, File targetDirectory) {
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry != null) {
                    File file = new File(targetDirectory, nextEntry.getName());
                    // Canonical paths are compared so that names such as "../x" cannot resolve
                    // outside the target. The stream is closed before throwing.
                    String targetPath = targetDirectory.getCanonicalPath();
                    String entryPath = file.getCanonicalPath();
                    if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator)) {
                        zipInputStream.close();
                        throw new IOException("Zip entry outside target directory: " + nextEntry.getName());
                    }
                    if (nextEntry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            GeneralUtils.copyTo((InputStream) zipInputStream, (OutputStream) fileOutputStream);
                        }
                    }
                    // Each entry is closed before the next one is read.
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
        if (!file.exists()) {
            // In the live REPL the file is read from its asset path on disk. Otherwise it comes
            // from the packaged assets.
            try (InputStream open = isLive() ? new FileInputStream(getAssetFilePath(aiaFileName)) : this.config.getContainer().$context().getAssets().open(aiaFileName);
                 OutputStream fileOutputStream = new FileOutputStream(file)) {
                Intrinsics.checkNotNullExpressionValue(open, "{\n                    co\u2026leName)\n                }");
                GeneralUtils.copyTo(open, fileOutputStream);
                open.close();
                fileOutputStream.close();
                if (StringUtils.endsWith(aiaFileName, ".scm")) {
                    return file;
                }
                extractZip(file, new File(new File(externalCacheDir, "aiaTemp"), aiaFileName));
            } catch (IOException e) {
                file.delete();
                this.config.getError().showCrashReportDialog("Export Zip Error : " + e.getMessage());
                return null;
            }
        }
        if (StringUtils.endsWith(aiaFileName, ".scm")) {
            // An already cached screen file is used as is
            return file;
        }
        return new File(new File(externalCacheDir, "aiaTemp"), aiaFileName);
    }

    /**
     * Deletes only the direct entries of the external cache. File.delete does not remove a
     * directory that still has contents.
     */
    public final void clearCache() {
        File[] listFiles;
        File externalCacheDir = this.config.getContainer().$context().getExternalCacheDir();
        if (!(externalCacheDir == null || (listFiles = externalCacheDir.listFiles()) == null)) {
            Intrinsics.checkNotNullExpressionValue(listFiles, "listFiles()");
            for (File delete : listFiles) {
                delete.delete();
            }
        }
    }

    /**
     * Reads the JSON of the named screen. If the screen file is not found, the cache is cleared
     * and the lookup runs once more. Because cacheCleared is never reset, that retry happens at
     * most once per instance. Every failure returns "".
     */
    public final String getJsonFromScreen(String aiaFileName, String screenName) {
        Intrinsics.checkNotNullParameter(aiaFileName, "aiaFileName");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        while (true) {
            File prepareAiaFile = prepareAiaFile(aiaFileName);
            String str = screenName + ".scm";
            if (prepareAiaFile == null) {
                return "";
            }
            String path = prepareAiaFile.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "aiaTempDir.path");
            if (!StringUtils.endsWith(path, ".scm")) {
                prepareAiaFile = findFileByName(prepareAiaFile, str);
            }
            if (prepareAiaFile == null) {
                if (this.cacheCleared) {
                    return "";
                }
                clearCache();
                this.cacheCleared = true;
            } else {
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(prepareAiaFile))) {
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            bufferedReader.close();
                            String sb2 = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(sb2, "jsonStringBuilder.toString()");
                            return StringsKt.trim((CharSequence) sb2).toString();
                        }
                        Intrinsics.checkNotNull(readLine);
                        // Only lines beginning with {" are kept, and they are joined with no
                        // separator between them.
                        if (StringUtils.startsWith(readLine, "{\"")) {
                            sb.append(readLine);
                        }
                    }
                } catch (IOException e) {
                    this.config.getError().showCrashReportDialog("Screen Json Error : " + e.getMessage());
                    return "";
                }
            }
        }
    }

    public final boolean isLive() {
        // Live means the container is the REPL form.
        return this.config.getContainer() instanceof ReplForm;
    }
}

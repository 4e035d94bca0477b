/*
 * Runs a fixed sequence of DiskLruCache static calls while holding the cache's monitor. It stops
 * when a(cache) is null, otherwise calls b and, only when c returns true, d then e. call always
 * yields null.
 */
package yt.deephost.customrecyclerview.libs;

import java.io.IOException;
import java.util.concurrent.Callable;

import yt.deephost.customrecyclerview.libs.bumptech.glide.disklrucache.DiskLruCache;

public class TrimCallable implements Callable {
    private DiskLruCache cache;
    public TrimCallable(DiskLruCache cache) {
        this.cache = cache;
    }
    private Void trimJournal() throws IOException {
        synchronized (cache) {
            if (DiskLruCache.a(cache) == null) {
                return null;
            }
            DiskLruCache.b(cache);
            if (DiskLruCache.c(cache)) {
                DiskLruCache.d(cache);
                DiskLruCache.e(cache);
            }
        }
        return null;
    }
    @Override
    public Object call() throws IOException {
        return trimJournal();
    }
}

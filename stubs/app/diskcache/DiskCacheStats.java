// Stand-in for a renamed internal of utilcodex (its CacheDiskUtils disk cache manager's size bookkeeping): only what the glue code calls.
package app.diskcache;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DiskCacheStats {
    /**
     * These counters start at zero and nothing here fills them in; utilcodex's disk cache manager
     * counts the files already in its directory on a background thread when it is created.
     */
    public final AtomicLong cacheSize = new AtomicLong();
    public final AtomicInteger cacheCount = new AtomicInteger();
    public final Map<File, Long> lastUsageDates = new ConcurrentHashMap<>();
}

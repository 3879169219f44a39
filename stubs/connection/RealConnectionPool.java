// Stand-in for a renamed internal of okhttp (its connection pool): only what the glue code calls.
package connection;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public final class RealConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final Deque<RealConnection> connections = new ArrayDeque<>();
    public boolean cleanupRunning;

    public RealConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    /**
     * Drops the allocations whose calls are gone and returns how many are left. A connection
     * left with none becomes idle now.
     */
    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        Iterator<Reference<Object>> it = connection.allocations.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        if (connection.allocations.isEmpty()) {
            // okhttp backdates this to now minus keepAliveDurationNs, and only when a lost call
            // emptied the list, so eviction is immediate; this stub uses now.
            connection.idleAtNanos = now;
        }
        return connection.allocations.size();
    }

    /** Closes and removes every idle connection. */
    public synchronized void evictAll() {
        Iterator<RealConnection> it = connections.iterator();
        while (it.hasNext()) {
            RealConnection connection = it.next();
            if (connection.allocations.isEmpty()) {
                it.remove();
                try {
                    connection.socket().close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

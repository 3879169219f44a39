// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public interface EngineFactory {
    default app.io.StreamState create() {
        return null;
    }
}

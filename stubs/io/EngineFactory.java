// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public interface EngineFactory {
    static app.io.StreamState create() {
        return null;
    }
}

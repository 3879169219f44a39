// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface MetricsSource {
    default Object get(int a0) {
        return null;
    }

    default Object peekAt(int a0) {
        return null;
    }
}

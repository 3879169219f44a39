// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface ScopeProvider {
    default Matrix2 scope() {
        return null;
    }

    default Matrix2 transform() {
        return null;
    }
}

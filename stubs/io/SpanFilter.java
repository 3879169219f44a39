// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class SpanFilter {
    public boolean acceptsAll() {
        return false;
    }

    public static SpanFilter DEFAULT;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CurvePath {
    public int segmentCount() {
        return 0;
    }
}

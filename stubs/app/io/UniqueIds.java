// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class UniqueIds {
    public static app.io.UniqueIds.Instance getInstance() {
        return null;
    }

    public static class Instance {
        public String next(String a0) {
            return null;
        }
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Guid {
    public Guid(String a0) {
    }

    public static class GuidValue {
        public int format(String a0) {
            return 0;
        }
    }

    public static app.io.Guid.GuidValue newGuid() {
        return null;
    }
}

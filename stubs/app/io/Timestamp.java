// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Timestamp {
    public static document.model.Utils.ByteState NONE;

    public static class Now {
        public static class Date {
            public long getTime() {
                return 0;
            }
        }

        public app.io.Timestamp.Now.Date toDate() {
            return null;
        }
    }

    public Timestamp toUtc() {
        return null;
    }

    public long toMillis() {
        return 0;
    }

    public static app.io.Timestamp.Now now() {
        return null;
    }
}

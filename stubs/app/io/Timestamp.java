// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Timestamp {
    public static document.model.Utils.ByteState NONE;

    public static class Now {
        public static class Date {
            public Object getTime() {
                return null;
            }
        }

        public app.io.Timestamp.Now.Date toDate() {
            return null;
        }
    }

    public static app.io.Timestamp.Now now() {
        return null;
    }
}

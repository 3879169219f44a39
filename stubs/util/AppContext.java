// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class AppContext {
    public static util.AppContext.Instance getInstance() {
        return null;
    }

    public static class Instance {
        public app.io.WriterSettings settings;
    }
}

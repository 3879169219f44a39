// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Environment {
    public static class Instance {
        public FormatOptions locale() {
            return null;
        }
    }

    public static app.io.Environment.Instance instance() {
        return null;
    }
}

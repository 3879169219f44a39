// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FormatNames {
    public static app.io.FormatNames.NAMES NAMES;

    public static class NAMES {
        public <T> T getValue(int a0, Object a1) {
            return null;
        }
    }
}

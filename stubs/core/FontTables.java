// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class FontTables {
    public static String[] systemNames;

    public static core.FontTables.CharsetNames charsetNames;

    public static class CharsetNames {
        public String getName(int a0, String a1) {
            return null;
        }
    }
}

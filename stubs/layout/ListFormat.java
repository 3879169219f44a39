// Stand-in for a missing part of the document engine: only what its callers use.
package layout;

public class ListFormat {
    public layout.ListFormat.Level getLevel() {
        return null;
    }

    public static class Level {
        public boolean hasIndent() {
            return false;
        }
    }

    public Object owner;
}

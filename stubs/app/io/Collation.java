// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Collation {
    public static class Comparator {
        public double compare(String a0, String a1) {
            return 0;
        }
    }

    public static java.text.Collator getCollator() {
        return null;
    }

    public static app.io.Collation.Comparator getComparator() {
        return null;
    }
}

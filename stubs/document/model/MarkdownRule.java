// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MarkdownRule {
    public int getType() {
        return 0;
    }

    public int hits;

    public static boolean matches(scanning.LineContext a0) {
        return false;
    }

    public int weight() {
        return 0;
    }
}

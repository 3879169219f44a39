// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkSyntax {
    public static boolean isEnclosedInAngleBrackets(int a0, int a1, String a2) {
        return false;
    }
}

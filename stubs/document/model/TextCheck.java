// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextCheck {
    public static boolean isNumeric(String a0) {
        return false;
    }
}

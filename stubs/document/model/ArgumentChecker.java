// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ArgumentChecker {
    public static boolean matches(Expression a0, boolean a1) {
        return false;
    }
}

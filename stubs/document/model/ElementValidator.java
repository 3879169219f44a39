// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementValidator {
    public static Object validate(ElementNode2 a0, boolean a1) {
        return null;
    }
}

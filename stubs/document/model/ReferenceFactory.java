// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ReferenceFactory {
    public static Resolvable create(Object a0, String a1, boolean a2, boolean a3) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxBuilder {
    public static Box build(Object a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PathOp {
    static PathOp copy() {
        return null;
    }

    static void write(XmlWriter a0) {
    }
}

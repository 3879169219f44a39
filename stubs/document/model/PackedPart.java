// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackedPart {
    public app.io.PackagePart addPart(PackedPart a0) {
        return null;
    }

    public PackedPart(CopyHandler[] a0) {
    }

    public PackedPart(Document2 a0, Document2 a1, int a2, Object a3) {
    }
}

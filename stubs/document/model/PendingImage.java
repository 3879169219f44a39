// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PendingImage {
    public PendingImage(Object a0, Object a1, String a2, byte[] a3, int a4) {
    }
}

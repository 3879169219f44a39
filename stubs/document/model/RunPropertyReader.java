// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunPropertyReader {
    public Object readProperties(byte[] a0, RunProperties a1, Object a2) {
        return null;
    }
}

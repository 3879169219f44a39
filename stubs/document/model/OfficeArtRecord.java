// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OfficeArtRecord {
    public byte[] data;

    public int id;

    public OfficeArtRecord(int a0, Object a1) {
    }

    public OfficeArtRecord(int a0, int a1, int a2) {
    }

    public static int toUnsigned(Object a0) {
        return 0;
    }
}

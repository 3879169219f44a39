// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PathList {
    public byte[] data;

    public static <T> T copy() {
        return null;
    }

    public java.util.ArrayList getEntries() {
        return null;
    }

    public byte[] toBytes() {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FileInfo {
    public static boolean isExtended(Object a0) {
        return false;
    }

    public int textLength;

    public int toLocalCp(int a0) {
        return 0;
    }

    public int toPosition(int a0, int a1) {
        return 0;
    }

    public int version;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordFileInfo {
    public FileInfoBlock fileInfo;

    public boolean isComplex;

    public static boolean isExtended(int a0) {
        return false;
    }

    public int mainTextLength;

    public int subdocLength;

    public int textStart;

    public int version;
}

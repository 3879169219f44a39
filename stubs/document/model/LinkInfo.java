// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkInfo {
    public boolean autoUpdate;

    public Object fileName;

    public static int format;

    public static int getUpdateMode(java.util.ArrayList a0) {
        return 0;
    }

    public Object item;

    public Object progId;

    public int updateMode;
}

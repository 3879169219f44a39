// Stand-in for a missing part of the document engine: only what its callers use.
package document.base;

public class FormatList {
    public int getCount() {
        return 0;
    }
}

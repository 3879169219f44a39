// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextProps {
    public Integer getAttribute(int a0) {
        return null;
    }

    public int getOffset() {
        return 0;
    }
}

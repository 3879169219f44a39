// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphAttributes extends ElementProps {
    public int getListIndex() {
        return 0;
    }

    public void set(int a0, Object a1) {
    }

    public void setListIndex(int a0) {
    }
}

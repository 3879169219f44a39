// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellAttributes extends ElementProps {
    public AttributeCollection attributes;

    public Border getEndBorder() {
        return null;
    }

    public int getPadding() {
        return 0;
    }

    public RevisionInfo getRevision() {
        return null;
    }

    public Border getStartBorder() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public boolean hasRevision() {
        return false;
    }

    public String remove(int a0) {
        return null;
    }

    public void set(int a0, Border a1) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SingleTypeNode extends Element {
    public boolean accept(int a0, String a1) {
        return false;
    }

    public Object blockType;

    public java.util.ArrayList children;

    public byte getKind2() {
        return 0;
    }

    public int getLength() {
        return 0;
    }

    public int getLevel() {
        return 0;
    }

    public Object headingLevel;

    public String indent;

    public static interface Info {
    }

    public String info;

    public boolean isMarker(char a0) {
        return false;
    }

    public java.util.ArrayList lines;

    public MarkerHolder marker;

    public boolean parseLine(int a0, String a1) {
        return false;
    }

    public String trailing;
}

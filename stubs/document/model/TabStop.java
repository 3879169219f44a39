// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TabStop extends QualifiedNameEntry {
    public int alignment;

    public ParagraphStyle cellProperties;

    public static <T> T copy() {
        return null;
    }

    public String displayText;

    public app.io.ParseContext getGroups() {
        return null;
    }

    public double getPosition() {
        return 0;
    }

    public double getPositionValue() {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public boolean isDefault() {
        return false;
    }

    public boolean isKeyword(Object a0) {
        return false;
    }

    public int kind;

    public int leader;

    public Object leaderType;

    public static boolean matches(TabStop a0) {
        return false;
    }

    public app.io.LayoutRecord parent;

    public int position;

    public Object setValue(String a0) {
        return null;
    }

    public int spacing;

    public boolean success;

    public TabStop() {
    }

    public TabStop(int a0, double a1, int a2) {
    }

    public ColorEntry toColorChoice() {
        return null;
    }

    public Object toInt() {
        return null;
    }

    public int type;

    public String value;

    public int valueType;

    public float width;
}

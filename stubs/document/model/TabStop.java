// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TabStop extends QualifiedNameEntry {
    public int alignment;

    public static <T> T copy() {
        return null;
    }

    public String displayText;

    public double getPosition() {
        return 0;
    }

    public double getPositionValue() {
        return 0;
    }

    public boolean isDefault() {
        return false;
    }

    public int kind;

    public int leader;

    public Object leaderType;

    public static boolean matches(TabStop a0) {
        return false;
    }

    public int position;

    public TabStop() {
    }

    public TabStop(int a0, double a1, int a2) {
    }

    public int type;

    public String value;
}

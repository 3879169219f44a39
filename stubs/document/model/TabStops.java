// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TabStops {
    public static <T> T copy() {
        return null;
    }

    public document.model.LineFormat.Alignment getAlignment(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public double getPosition(int a0) {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public TabStops(int a0) {
    }

    public int width;
}

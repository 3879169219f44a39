// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface LineElement {
    Object[] children = null;

    default Path2 buildLayout() {
        return null;
    }

    double getEnd();

    app.io.LineElement.Secondary getSecondary();

    double getStart();

    int getType();

    default RunState getRunState() {
        return null;
    }

    boolean isFirst();

    Object listMatch = null;

    Object pageBreak = null;

    public static class Secondary {
        public boolean bold;
    }

    void setBaseline(double a0);

    void setEnd(double a0);

    String text = null;
}

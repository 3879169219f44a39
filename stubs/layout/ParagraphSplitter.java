// Stand-in for a missing part of the document engine: only what its callers use.
package layout;

public class ParagraphSplitter {
    public Object builder;

    public Object options;

    public int limit;

    public Object pending;

    public Object lines;

    public ParagraphSplitter(int a0) {
    }

    public static boolean isFloatingTable(model.TableBox a0) {
        return false;
    }

    public static boolean isFloatingRow(model.RowPart a0) {
        return false;
    }

    public model.ParagraphFrame getFrame() {
        return null;
    }

    public void rollback() {
    }

    public void restore() {
    }

    public boolean isDone() {
        return false;
    }

    public boolean splitAt(int a0) {
        return false;
    }

    public boolean splitPart(model.ParagraphPart a0, int a1) {
        return false;
    }

    public int getUsedHeight() {
        return 0;
    }
}

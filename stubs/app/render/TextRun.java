// Stand-in for a missing part of the document engine: the layout run that PageLayout walks along a line
// (its first commit imported document.model.TextRun, which is the math text sequence, not a layout run).
package app.render;

public class TextRun extends document.model.Node3 {
    public int getCategory() {
        return 0;
    }

    public int getEndX() {
        return 0;
    }

    public int getMinWidth(int a0) {
        return 0;
    }

    public boolean isBreakable() {
        return false;
    }

    public boolean isSkippable() {
        return false;
    }

    public boolean isTab() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package parser;

public class ParserState extends document.model.StyleStateHolder {
    public int computeDepth() {
        return 0;
    }

    public int depth;

    public boolean isActive() {
        return false;
    }

    public boolean loadBoolean(int a0) {
        return false;
    }

    public void refresh() {
    }

    public Object rowState;

    public document.model.ShapeList shapes;

    public document.model.StyleSheet styleSheet;

    public document.model.ContentItem current;

    public document.model.ChartProperties formatting;
}

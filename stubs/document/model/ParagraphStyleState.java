// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphStyleState extends StyleState {
    public int alignment;

    public boolean alignmentSet;

    public boolean autoSpaceAfter;

    public boolean autoSpaceBefore;

    public Object backgroundColor;

    public static class Borders {
        public boolean apply(int a0, Object a1) {
            return false;
        }

        public boolean hasUniformPadding() {
            return false;
        }

        public BorderStyle top;

        public BorderStyle bottom;

        public BorderStyle left;

        public BorderStyle right;

        public BorderStyle getSide(String a0) {
            return null;
        }
    }

    public document.model.ParagraphStyleState.Borders borders;

    public Object breakBefore;

    public int changeCount;

    public Object dropCapDistance;

    public String dropCapLines;

    public Object getMargin(String a0) {
        return null;
    }

    public Object hyphenationLadder;

    public String keepTogether;

    public String keepWithNext;

    public Object leftIndent;

    public Object lineHeight;

    public int lineHeightRule;

    public Object lineNumber;

    public LinkedProperties linkedStyle;

    public Object numberLines;

    public String pageNumber;

    public Object punctuationWrap;

    public Object rightIndent;

    public Object snapToGrid;

    public int spaceAfter;

    public int spaceBefore;

    public int tabOffset;

    public TabStopList tabStops;

    public Object textAlign;

    public Object textAlignLast;

    public Object textAutospace;

    public Object textIndent;

    public Object verticalAlign;

    public boolean widowControl;

    public Object writingMode;
}

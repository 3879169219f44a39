// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphStyle extends StyleBase2 implements Cloneable {
    public void applyConditionalFormat(NoteReference a0) {
    }

    public Object autoTextIndent;

    public Object cellStyle;

    public static class Changes {
        public Object state;

        public Object verticalState;
    }

    public document.model.ParagraphStyle.Changes changes;

    public void clear() {
    }

    public Object columnBreakAfter;

    public Object columnBreakBefore;

    public static <T> T copy() {
        return null;
    }

    public Object deepClone() {
        return null;
    }

    public Object defaultOutlineLevel;

    public Object dropCapLines;

    public Object dropCapWord;

    public document.model.ParagraphStyle.LeftBorder getLeftBorder() {
        return null;
    }

    public int getLeftMargin() {
        return 0;
    }

    public layout.ListFormat getListFormat() {
        return null;
    }

    public int getPreferredWidth() {
        return 0;
    }

    public document.model.ParagraphStyle.RightBorder getRightBorder() {
        return null;
    }

    public int getRightMargin() {
        return 0;
    }

    public int getVerticalMerge() {
        return 0;
    }

    public boolean hasOwn(int a0) {
        return false;
    }

    public int id;

    public boolean isWidthLocked() {
        return false;
    }

    public static class LeftBorder {
        public double getTotalWidth() {
            return 0;
        }
    }

    public Object lineNumber;

    public <T> T lookup(int a0) {
        return null;
    }

    public Object masterPage;

    public Object name;

    public Object pageBreakAfter;

    public Object pageBreakBefore;

    public String pageNumber;

    public Object parentIndex;

    public String parentName;

    public PropertyCollection properties;

    public static class RightBorder {
        public double getTotalWidth() {
            return 0;
        }
    }

    public void set(int a0, Object a1) {
    }

    public void setChange(NoteReference a0) {
    }

    public void setPreferredWidth(int a0) {
    }

    public DocumentWriter spacing;

    public String styleName;

    public Segment margins;
}

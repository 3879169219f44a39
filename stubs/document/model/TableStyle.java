// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableStyle extends StyleBase2 {
    public int alignment;

    public Object alignToMargins;

    public boolean appliesTo(Cell a0, ConditionalStyle a1) {
        return false;
    }

    public Shape background;

    public String breakAfter;

    public String breakBefore;

    public Object cellFormat;

    public static class ConditionalStyles {
        public java.util.ArrayList toList() {
            return null;
        }
    }

    public int direction;

    public boolean fixedWidth;

    public document.model.TableStyle.ConditionalStyles getConditionalStyles() {
        return null;
    }

    public boolean hasConditionalStyles() {
        return false;
    }

    public Object rowFormat;

    public int styleIndex;

    public ListProperties width;

    public static class WidthHolder {
        public Object value;
    }

    public document.model.TableStyle.WidthHolder widthHolder;

    public static class WidthInfo {
        public Object value;
    }

    public document.model.TableStyle.WidthInfo widthInfo;

    public static class WidthSpec {
        public boolean isSpecified() {
            return false;
        }

        public int value;
    }

    public document.model.TableStyle.WidthSpec widthSpec;

    public String writingMode;
}

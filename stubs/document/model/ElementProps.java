// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementProps extends AttributeCollection implements Cloneable {
    public static class BorderKeys {
        public java.util.ArrayList keys() {
            return null;
        }
    }

    public static document.model.ElementProps.BorderKeys borderKeys;

    public Object cloneProps() {
        return null;
    }

    public boolean contains(int a0) {
        return false;
    }

    public boolean containsKey(Object a0) {
        return false;
    }

    public static <T> T copy() {
        return null;
    }

    public static <T> T createDefault() {
        return null;
    }

    public static StyleOps DEFAULTS;

    public static StyleOps defaults;

    public static ElementProps EMPTY;

    public <T> T get(int a0) {
        return null;
    }

    public int getBottomValue() {
        return 0;
    }

    public CellList getCellList() {
        return null;
    }

    public CellAttributeList getCells() {
        return null;
    }

    public int getCellSpacing() {
        return 0;
    }

    public NoteReference getConditionalFormat() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getDefaultPadding() {
        return 0;
    }

    public int getEndValue() {
        return 0;
    }

    public int getIndent() {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }

    public int getLeftIndent() {
        return 0;
    }

    public int getLeftPosition() {
        return 0;
    }

    public Style getMaxStyle() {
        return null;
    }

    public int getMergeState() {
        return 0;
    }

    public Style getMinStyle() {
        return null;
    }

    public NoteReference getNote() {
        return null;
    }

    public Object getOrCreate(int a0) {
        return null;
    }

    public Object getOwn(int a0) {
        return null;
    }

    public Object getOwnProperty(int a0) {
        return null;
    }

    public int getPlacement() {
        return 0;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public document.model.ElementProps.Props getProps() {
        return null;
    }

    public RevisionInfo getRevision() {
        return null;
    }

    public int getStartValue() {
        return 0;
    }

    public Format getStyleFormat() {
        return null;
    }

    public Object getStyleId() {
        return null;
    }

    public int getTableStyleIndex() {
        return 0;
    }

    public Format getTextFormat() {
        return null;
    }

    public int getTopValue() {
        return 0;
    }

    public boolean has(int a0) {
        return false;
    }

    public boolean hasConditionalFormat() {
        return false;
    }

    public boolean hasOwn(int a0) {
        return false;
    }

    public boolean hasProperty(int a0) {
        return false;
    }

    public boolean hasRevision() {
        return false;
    }

    public boolean isCollapsed() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public Object isPinned() {
        return null;
    }

    public app.io.MathUtil merge(Object a0, int a1) {
        return null;
    }

    public void mergeInto(Object a0) {
    }

    public boolean needsCleanup() {
        return false;
    }

    public boolean needsLayoutRefresh() {
        return false;
    }

    public static class Props {
        public Object parentProps;
    }

    public void put(int a0, Object a1) {
    }

    public String remove(int a0) {
        return null;
    }

    public void set(int a0, Object a1) {
    }

    public void setAll(Object a0) {
    }

    public void setBottomPadding(int a0) {
    }

    public void setEndMargin(int a0) {
    }

    public void setInt(int a0, int a1) {
    }

    public void setLeftPosition(int a0) {
    }

    public void setProp(int a0, Object a1) {
    }

    public void setProperty(int a0, Object a1) {
    }

    public void setRevision(RevisionInfo a0) {
    }

    public Object setRowAlign(int a0) {
        return null;
    }

    public Object setRowHeight(int a0) {
        return null;
    }

    public void setStartMargin(int a0) {
    }

    public void setTopPadding(int a0) {
    }

    public void setValue(int a0, Object a1) {
    }

    public void setWidthAfter(float a0) {
    }

    public <T> T snapshot() {
        return null;
    }
}

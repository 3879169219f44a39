// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeStyle extends StyleOps {
    public void setStyleRef(int a0) {
    }

    public void append(NoteReference a0) {
    }

    public void applyDefaults() {
    }

    public void applySymbol(Object a0) {
    }

    public void applyTo(Object a0, Object a1) {
    }

    public Shape background;

    public void beginContent() {
    }

    public static class Borders extends Decryptor {
        public ColumnInfo bottom;

        public ColumnInfo left;

        public ColumnInfo right;

        public ColumnInfo top;
    }

    public document.model.NodeStyle.Borders borders;

    public static class CategoryName {
        public Object value;
    }

    public Object clear() {
        return null;
    }

    public void clearAttrs() {
    }

    public void clearBorder(int a0) {
    }

    public void clearProp(int a0) {
    }

    public Object cloneStyle() {
        return null;
    }

    public static Object COMPARE_KEYS;

    public void compareWith(Object a0, int a1) {
    }

    public boolean contains(int a0) {
        return false;
    }

    public boolean containsProperty(int a0) {
        return false;
    }

    public static <T> T copy() {
        return null;
    }

    public void copyEntryTo(NodeStyle a0, int a1) {
    }

    public void copyTo(Object a0, Object a1) {
    }

    public Object currentStyle() {
        return null;
    }

    public Object deepClone() {
        return null;
    }

    public Object deepCopy() {
        return null;
    }

    public Object duplicate() {
        return null;
    }

    public IntPair ensureProp(int a0) {
        return null;
    }

    public Object fetch(int a0) {
        return null;
    }

    public <T> T find(int a0) {
        return null;
    }

    public Object gainBarStyle;

    public <T> T get(int a0) {
        return null;
    }

    public Format getAltFormat() {
        return null;
    }

    public ThemeColor getAsciiFont() {
        return null;
    }

    public Object getAttr(int a0) {
        return null;
    }

    public Boolean getAttribute(int a0) {
        return null;
    }

    public document.model.NodeStyle.CategoryName getCategoryName() {
        return null;
    }

    public Object getComplexFont() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Object getDefault(int a0) {
        return null;
    }

    public Object getDefaultAt(int a0, int a1) {
        return null;
    }

    public static Object getDefaultProperty(int a0) {
        return null;
    }

    public NodeStyle getDefaultStyle() {
        return null;
    }

    public Object getDefaultValue(int a0) {
        return null;
    }

    public Object getDefaultValue(int a0, int a1) {
        return null;
    }

    public MoveRange getDeleteInfo() {
        return null;
    }

    public Style getDeleteRange() {
        return null;
    }

    public Object getDeleteStartId() {
        return null;
    }

    public Object getDirect(int a0) {
        return null;
    }

    public boolean getDirection() {
        return false;
    }

    public Object getEastAsiaFont() {
        return null;
    }

    public Format getExtraFormat() {
        return null;
    }

    public Object getFirstPart() {
        return null;
    }

    public boolean getFlag(int a0) {
        return false;
    }

    public Object getForLevel(int a0, int a1) {
        return null;
    }

    public <T> T getFormat() {
        return null;
    }

    public Format getFormatRef() {
        return null;
    }

    public int getGlyph() {
        return 0;
    }

    public document.model.NodeStyle.GroupName getGroupName() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public int getIndent() {
        return 0;
    }

    public MoveRange getInsertInfo() {
        return null;
    }

    public Style getInsertRange() {
        return null;
    }

    public Object getInsertStartId() {
        return null;
    }

    public int getKey(int a0) {
        return 0;
    }

    public int getKeyAt(int a0) {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public document.model.NodeStyle.LabelName getLabelName() {
        return null;
    }

    public LayoutSettings getLayoutSettings() {
        return null;
    }

    public document.model.NodeStyle.LegendName getLegendName() {
        return null;
    }

    public int getLevelNumber() {
        return 0;
    }

    public document.model.NodeStyle.Linked getLinked() {
        return null;
    }

    public Object getListId() {
        return null;
    }

    public Object getListLevelNumber() {
        return null;
    }

    public document.model.NodeStyle.ListProperty getListProperty() {
        return null;
    }

    public Object getListReference() {
        return null;
    }

    public <T> T getMaxBounds() {
        return null;
    }

    public Style getMaxStyle() {
        return null;
    }

    public <T> T getMinBounds() {
        return null;
    }

    public Style getMinStyle() {
        return null;
    }

    public TextMove getMoveFromInfo() {
        return null;
    }

    public Format getMoveFromRange() {
        return null;
    }

    public TextMove getMoveToInfo() {
        return null;
    }

    public Format getMoveToRange() {
        return null;
    }

    public NoteReference getNote() {
        return null;
    }

    public document.model.NodeStyle.NoteReferenceValue getNoteReference() {
        return null;
    }

    public Format getNumbering() {
        return null;
    }

    public Object getOrCreate(int a0) {
        return null;
    }

    public Object getOtherFont() {
        return null;
    }

    public Object getOwn(int a0) {
        return null;
    }

    public Object getOwnProp(int a0) {
        return null;
    }

    public int getStyleId() {
        return 0;
    }

    public int getParagraphStyleId() {
        return 0;
    }

    public document.model.NodeStyle.ParentStyle getParentStyle() {
        return null;
    }

    public LayoutStep getPrimaryStep() {
        return null;
    }

    public Object getDirectProperty(int a0) {
        return null;
    }

    public Object getProp(int a0) {
        return null;
    }

    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public <T> T getProperty(int a0, int a1) {
        return null;
    }

    public Object getRaw(int a0) {
        return null;
    }

    public Object getRawValue(int a0, int a1) {
        return null;
    }

    public Object getRef(int a0) {
        return null;
    }

    public NoteReference getReference() {
        return null;
    }

    public document.model.NodeStyle.RevisionValue getRevision() {
        return null;
    }

    public LayoutStep getSecondaryStep() {
        return null;
    }

    public Object getSecondPart() {
        return null;
    }

    public document.model.NodeStyle.SeriesName getSeriesName() {
        return null;
    }

    public int getSpacingValue() {
        return 0;
    }

    public MoveRange getStartAttributes() {
        return null;
    }

    public Object getStringProperty(int a0) {
        return null;
    }

    public Style getStyle() {
        return null;
    }

    public int getStyleIndex() {
        return 0;
    }

    public int getStyleKind() {
        return 0;
    }

    public StyleOps getStyleOps() {
        return null;
    }

    public Object getSymbolFont() {
        return null;
    }

    public MoveRange getTableAttributes() {
        return null;
    }

    public Object getTagKind() {
        return null;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public Object getValueAt(int a0) {
        return null;
    }

    public Object getValueOrDefault(int a0) {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public static class GroupName {
        public Object value;
    }

    public boolean has(int a0) {
        return false;
    }

    public boolean hasAttr(int a0) {
        return false;
    }

    public boolean hasCategoryName() {
        return false;
    }

    public boolean hasDelete() {
        return false;
    }

    public boolean hasExtraFormat() {
        return false;
    }

    public boolean hasFirstPart() {
        return false;
    }

    public boolean hasFormat() {
        return false;
    }

    public boolean hasFormatRef() {
        return false;
    }

    public boolean hasGroupName() {
        return false;
    }

    public int hash(int[] a0) {
        return 0;
    }

    public boolean hasInsert() {
        return false;
    }

    public boolean hasLabelName() {
        return false;
    }

    public boolean hasLegendName() {
        return false;
    }

    public boolean hasLinked() {
        return false;
    }

    public boolean hasMoveFrom() {
        return false;
    }

    public boolean hasMoveTo() {
        return false;
    }

    public boolean hasNamedKeys() {
        return false;
    }

    public boolean hasNote() {
        return false;
    }

    public boolean hasNoteReference() {
        return false;
    }

    public boolean hasOwn(int a0) {
        return false;
    }

    public boolean hasOwnProperty(int a0) {
        return false;
    }

    public boolean hasPendingNote() {
        return false;
    }

    public boolean isPropertySet(int a0) {
        return false;
    }

    public boolean hasProp(int a0) {
        return false;
    }

    public boolean hasProperty(int a0) {
        return false;
    }

    public boolean hasReference() {
        return false;
    }

    public boolean hasSecondPart() {
        return false;
    }

    public boolean hasSeriesName() {
        return false;
    }

    public boolean hasSpecialValues() {
        return false;
    }

    public boolean hasStyle() {
        return false;
    }

    public boolean isDirty() {
        return false;
    }

    public boolean isDisplayed() {
        return false;
    }

    public boolean isEmpty2() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isListRemoved() {
        return false;
    }

    public boolean isLocal(int a0) {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isSatisfied() {
        return false;
    }

    public static class LabelName {
        public Object value;
    }

    public static class LegendName {
        public Object value;
    }

    public static class Linked {
        public Object target;
    }

    public static class ListProperty {
        public static class Items {
            public int count;
        }

        public document.model.NodeStyle.ListProperty.Items items;
    }

    public <T> T lookup(int a0) {
        return null;
    }

    public <T> T lookup(int a0, int a1) {
        return null;
    }

    public <T> T lookup(int a0, int a1, boolean a2) {
        return null;
    }

    public Object lossBarStyle;

    public void merge(Object a0, int a1) {
    }

    public void merge(ChartProperties a0, Object a1) {
    }

    public static class NoteReferenceValue {
        public NoteReference getTarget() {
            return null;
        }
    }

    public static Object noThemeFont() {
        return null;
    }

    public static class Padding {
        public int bottom;

        public double left;

        public double right;

        public int top;
    }

    public document.model.NodeStyle.Padding padding;

    public static class ParentStyle {
        public NodeStyle base;

        public int getLeftOffset() {
            return 0;
        }

        public int getTopOffset() {
            return 0;
        }
    }

    public Object peekAt(int a0) {
        return null;
    }

    public StyleOps properties;

    public void put(int a0, Object a1) {
    }

    public void putAttr(int a0, int a1) {
    }

    public void putInt(int a0, int a1) {
    }

    public Object rangeLineStyle;

    public String remove(int a0) {
        return null;
    }

    public Object removeAt(int a0) {
        return null;
    }

    public void removeAttr(int a0) {
    }

    public void removeProperty(int a0) {
    }

    public void reset() {
    }

    public void resetRange(int a0, int[] a1) {
    }

    public String resolve(int a0) {
        return null;
    }

    public static class RevisionValue {
        public ChartProperties formerProps;
    }

    public java.util.ArrayList seriesList;

    public static class SeriesName {
        public Object value;
    }

    public void set(int a0, Object a1) {
    }

    public void setAt(int a0, Object a1) {
    }

    public void setAttr(int a0, Object a1) {
    }

    public void setDefaultProp(int a0, int[] a1) {
    }

    public int setFlag(boolean a0, boolean a1, int a2) {
        return 0;
    }

    public void setFlags(int a0) {
    }

    public void setFontName(String a0) {
    }

    public void setFontSize(Object a0) {
    }

    public void setFontWeight(Object a0) {
    }

    public void setGlyph(int a0) {
    }

    public void setInt(int a0, int a1) {
    }

    public void setNoteReference(NoteReference a0) {
    }

    public void setOrClear(boolean a0, int a1, int a2) {
    }

    public void setOrRemove(int a0, Object a1) {
    }

    public void setProp(int a0, Object a1) {
    }

    public void setProperty(int a0, Object a1) {
    }

    public void setRevision(NoteReference a0) {
    }

    public void setScript(app.io.Tokenizer a0) {
    }

    public void setStyle(app.io.Tokenizer a0) {
    }

    public void setThemeFont(Object a0) {
    }

    public void setToggle(boolean a0, boolean a1, int a2) {
    }

    public void setValue(int a0, Object a1) {
    }

    public void store(int a0, Object a1) {
    }

    public StyleOps toAttributes() {
        return null;
    }

    public void finish(Object a0, int a1) {
    }

    public void removeKeys(int[] a0) {
    }

    public Object getIntValue(int a0) {
        return null;
    }
}

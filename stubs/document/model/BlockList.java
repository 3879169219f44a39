// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockList extends StyleSheet {
    public StyleRun findStyleRun(TableCellStyle a0, int a1) {
        return null;
    }

    public void applyListFormat(TableCellStyle a0, TableCellStyle a1) {
    }

    public String add(Object a0, Object a1, boolean a2) {
        return null;
    }

    public void add(Object a0, Object a1) {
    }

    public void add(StyleEntry2 a0) {
    }

    public void addStyle(StyleEntry2 a0, String[] a1) {
    }

    public Object addStyle(Object a0, Object a1, boolean a2) {
        return null;
    }

    public int count;

    public int count() {
        return 0;
    }

    public SeriesPaint current() {
        return null;
    }

    public Object defaultParagraphProperties;

    public app.io.TableDefaults defaults;

    public util.EntryMap entries;

    public static class EntryAt {
        public StyleRun getLevel(int a0) {
            return null;
        }

    }

    public <T> T find(String a0) {
        return null;
    }

    public <T> T find(String a0, Object a1, Object a2, boolean a3) {
        return null;
    }

    public document.model.BlockList.EntryAt findEntryAt(int a0) {
        return null;
    }

    public <T> T findStyle(Object a0, Object a1, Object a2, boolean a3) {
        return null;
    }

    public Object findStyle(int a0, boolean a1) {
        return null;
    }

    public Object finishLoading() {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public ListDefinition getById(int a0) {
        return null;
    }

    public Object getFamily() {
        return null;
    }

    public BlockListItem getItem(int a0, boolean a1) {
        return null;
    }

    public boolean hasNonDefault() {
        return false;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public RecordState latent;

    public LatentStyles latentStyles;

    public void load() throws java.io.EOFException {
    }

    public StyleEntry2 lookup(Object a0, int a1) {
        return null;
    }

    public TableStyle lookup(String a0, String a1, Object a2, boolean a3) {
        return null;
    }

    public static class LookupBuiltInStyle {
        public Object styleId;
    }

    public document.model.BlockList.LookupBuiltInStyle lookupBuiltInStyle(int a0, boolean a1) {
        return null;
    }

    public StyleEntry lookupStyle(String a0, String a1, Object a2, boolean a3) {
        return null;
    }

    public boolean needsAlternateFormat() {
        return false;
    }

    public int nextId() {
        return 0;
    }

    public int nextOverrideId() {
        return 0;
    }

    public Object numberedStyles;

    public Object outlineStyle;

    public Object owner;

    public Object styleStore;

    public ChartProperties runDefaults;


    public TableCellStyle paragraphDefaults;

    public void put(int a0, document.model.ChartElement a1) {
    }

    public int register(ListStyleInfo a0, document.model.ColumnSource.Scope a1, boolean a2) {
        return 0;
    }

    public <T> T resolve(int a0, boolean a1) {
        return null;
    }

    public <T> T resolve(Object a0) {
        return null;
    }

    public StyleBase2 resolve(String a0, String a1, Object a2, boolean a3) {
        return null;
    }

    public document.model.ReferenceTable.Store store;

    public void writeNodeAttributes(ShapeNode2 a0) {
    }

    public void writeStyle(Object a0) {
    }

    public void setDefaultStyle(boolean a0, StyleEntry2 a1, int a2) {
    }

    public StyleEntry2 getById(int a0, boolean a1) {
        return null;
    }

    public StyleEntry2 importStyle(StyleEntry2 a0, Object a1) {
        return null;
    }

    public ChartProperties defaultCharProps;

    public TableCellStyle defaultParaProps;

    public StyleEntry2 styleAt(int a0) {
        return null;
    }

    public StyleEntry2 getStyle(int a0, int a1) {
        return null;
    }

    public StyleEntry2 findByIdentifier(Object a0, boolean a1) {
        return null;
    }

    public StyleWriter2 createStyle(ShapeNode2 a0, TableCellStyle a1, int a2) {
        return null;
    }

    public StyleEntry2 getBuiltInStyle(int a0, boolean a1) {
        return null;
    }

    public ChartProperties defaultProperties;

    public StyleEntry2 lookupStyle(Object a0, boolean a1) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleOps extends FrameProperties {
    public boolean hasDeleteEnd() {
        return false;
    }

    public boolean hasDeleteStart() {
        return false;
    }

    public boolean hasInsertEnd() {
        return false;
    }

    public boolean hasInsertStart() {
        return false;
    }

    public void applyTo(Object a0, Object a1) {
    }

    public static boolean compareStyles(NodeStyle a0, NodeStyle a1, int[] a2) {
        return false;
    }

    public boolean contains(int a0) {
        return false;
    }

    public static <T> T copy() {
        return null;
    }

    public void copyTo(Object a0, Object a1) {
    }

    public Object deepClone() {
        return null;
    }

    public static boolean equalsStyle(NodeStyle a0, NodeStyle a1, Object a2) {
        return false;
    }

    public Object extensionList;

    public <T> T get(int a0) {
        return null;
    }

    public Object getAttr(int a0) {
        return null;
    }

    public <T> T getAttribute(int a0) {
        return null;
    }

    public Object getEntry(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public StyleOps getInstance() {
        return null;
    }

    public int getKey(int a0) {
        return 0;
    }

    public <T> T getNoteSettings() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public int getSpacing() {
        return 0;
    }

    public TabStopList getTabStops() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public boolean hasOwnValue(int a0) {
        return false;
    }

    public static boolean isDefault(Object a0) {
        return false;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public <T> T lookup(int a0) {
        return null;
    }

    public void mergeFrom(Object a0) {
    }

    public void mergeFrom(Object a0, Object a1) {
    }

    public <T> T name() {
        return null;
    }

    public int read(ElementContext a0, Object a1) {
        return 0;
    }

    public void set(int a0, Object a1) {
    }

    public void setAttribute(int a0, Object a1) {
    }

    public void setInt(int a0, int a1) {
    }

    public Object setProperty(int a0, int a1) {
        return null;
    }

    public void setValue(int a0, Object a1) {
    }

    public static class Store {
        public String keys;

        public void remove(int a0) {
        }
    }

    public document.model.StyleOps.Store store;

    public app.io.StateFactory table;

    public <T> T valueAt(int a0) {
        return null;
    }
}

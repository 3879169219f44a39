// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeProperties extends StyleOps implements document.PropertyList, SectionProperties {
    public int getMarginBottom() {
        return 0;
    }

    public String add(MathCharRange a0, int a1) {
        return null;
    }

    public boolean contains(int a0) {
        return false;
    }

    public int count;

    public Object deepClone() {
        return null;
    }

    public static class Entries extends app.io.ImageRelationship {
        public int count() {
            return 0;
        }

        public void remove(int a0) {
        }

        public int size() {
            return 0;
        }
    }

    public <T> T find(Object a0) {
        return null;
    }

    public StyleProperty findProperty(String a0) {
        return null;
    }

    public StyleProperty get(Object a0) {
        return null;
    }

    public int getColumnSpan() {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public Object getDirectProperty(int a0) {
        return null;
    }

    public FallbackInfo getFallback() {
        return null;
    }

    public float getIndent() {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }

    public int getListLevel() {
        return 0;
    }

    public int getMathObjectType() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public Object getRaw(int a0) {
        return null;
    }

    public String getString(String a0) {
        return null;
    }

    public int getStyleIndex() {
        return 0;
    }

    public Object getStyleOps() {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public boolean hasProperty(int a0) {
        return false;
    }

    public int indexOf(String a0) {
        return 0;
    }

    public void insert(int a0, String a1) {
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isPropertySet(int a0) {
        return false;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public document.model.NodeProperties.OptionsValue options;

    public static class OptionsValue {
        public void setFlag(int a0, boolean a1) {
        }
    }

    public void put(int a0, Object a1) {
    }

    public Object refresh() {
        return null;
    }

    public String remove(int a0) {
        return null;
    }

    public void removeProperty(int a0) {
    }

    public void set(int a0, Object a1) {
    }

    public Object setMarkFormat(Object a0) {
        return null;
    }

    public Object setProperty(int a0, Object a1) {
        return null;
    }

    public void setStyleIndex(int a0) {
    }

    public <T> T valueAt(int a0) {
        return null;
    }

    public SectProps values;

    public void writeProperties(ChartProperties a0, boolean a1, boolean a2) {
    }
}

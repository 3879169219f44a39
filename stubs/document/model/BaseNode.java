// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseNode {
    public boolean canContain(Object a0) {
        return false;
    }

    public void appendChild(Object a0) {
    }

    public static <T> T copy() {
        return null;
    }

    public int kind() {
        return 0;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int getCategory() {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public Document2 getDocument() {
        return null;
    }

    public int getElementCode() {
        return 0;
    }

    public int getElementType() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public int getKindCode() {
        return 0;
    }

    public Object getLastSignificantChild() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public int getPropertyId(int a0) {
        return 0;
    }

    public Object getPropertyValue(int a0) {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int getTypeCode() {
        return 0;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public boolean hasLastChild() {
        return false;
    }

    public boolean matches(Object a0) {
        return false;
    }

    public boolean matches(ContentItem a0) {
        return false;
    }

    public int setFlag(boolean a0, Boolean a1, int a2) {
        return 0;
    }

    public void setKind(int a0) {
    }

    public void setProperty(boolean a0, int a1, int a2) {
    }

    public int typeCode() {
        return 0;
    }

    public boolean acceptsChild(ContentItem a0) {
        return false;
    }

    public boolean matchesChild(ContentItem a0) {
        return false;
    }
}

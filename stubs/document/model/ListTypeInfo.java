// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListTypeInfo {
    public static ListTypeInfo forLevel(Object a0) {
        return null;
    }

    public String htmlType;

    public String cssType;
}

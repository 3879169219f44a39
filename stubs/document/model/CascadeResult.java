// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CascadeResult {
    public String add(int a0, java.util.ArrayList a1, ElementStyle a2) {
        return null;
    }

    public static CascadeResult EMPTY;

    public java.util.ArrayList rulesFor(int a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CustomProperties {
    public PropertyEntry add(Object a0, String a1) {
        return null;
    }
}

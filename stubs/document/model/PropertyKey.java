// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyKey extends CssValue {
    public String name;

    public PropertyKey(String a0) {
    }
}

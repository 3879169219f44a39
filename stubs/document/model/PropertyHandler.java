// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyHandler {
    public String name;

    public PropertyHandler(String a0, boolean a1) {
    }

    public ElementStyle collectValues(ValueArray a0, boolean a1, boolean a2) {
        return null;
    }

    public ValueList createValue(ElementStyle a0) {
        return null;
    }

    public Longhand[] getLonghands() {
        return null;
    }

    public void mergeResult(Options a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SdtContentType {
    public SdtContentType copy() {
        return null;
    }

    public SdtContentType deepCopy() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public DropDownList listItems;

    public document.model.PartRef.Merge merge(app.io.MathUtil a0) {
        return null;
    }

    public Object shallowCopy() {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldNodeBase {
    public void accept(LayoutUtils a0) {
    }

    public long cachedValue;

    public FieldNodeBase(FieldHost a0, String a1) {
    }

    public document.model.ElementNode2.Host getHost() {
        return null;
    }

    public long getNumericValue() {
        return 0;
    }

    public boolean hasContent() {
        return false;
    }

    public boolean hasResult() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    public Object owner;

    public String text;

    public boolean valueCached;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DeclarationBlock extends Options {
    public String add(Object a0) {
        return null;
    }

    public void addDeclaration(Object a0) {
    }

    public void addProperty(Property a0) {
    }

    public ComputedStyle build() {
        return null;
    }

    public void commit() {
    }

    public boolean complete;

    public util.EntryMap entries;

    public NodeProperties properties;

    public void reset() {
    }

    public Object toCssText() {
        return null;
    }
}

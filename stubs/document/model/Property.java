// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Property extends StyleProperty {
    public void assign(String a0) {
    }

    public String getName() {
        return null;
    }

    public Property(Object a0, String a1, boolean a2) {
    }

    public Property(String a0, Object a1) {
    }

    public void assign(DeclarationBlock2 a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssProperty {
    public void applyToState(CssValueCursor a0, RenderState a1) {
    }

    public void applyToStyle(CssValueCursor a0, TableNode a1) {
    }

    public CssProperty(String a0, Object a1) {
    }

    public <T> T getParts() {
        return null;
    }

    public String name;

    public ElementStyle select(ValueArray a0, boolean a1, boolean a2) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ComponentRoot {
    public java.util.ArrayList<ComponentRoot> children;

    public int getHeaderHeight() {
        return 0;
    }

    public Object getOwnerElement() {
        return null;
    }

    public ComponentRoot getParent() {
        return null;
    }

    public boolean isNested() {
        return false;
    }

    public String name;

    public Object nextSibling;

    public ElementStyle style;

    public String text;
}

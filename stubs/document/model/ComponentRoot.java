// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ComponentRoot {
    public app.io.LayoutRecord.Children children;

    public Object getHeaderHeight() {
        return null;
    }

    public Object getOwnerElement() {
        return null;
    }

    public ContainerBox getParent() {
        return null;
    }

    public boolean isNested() {
        return false;
    }

    public Object name;

    public ElementStyle style;

    public String text;
}

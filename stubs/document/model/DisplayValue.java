// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DisplayValue {
    public document.model.DisplayValue.BoxSizeValue boxSize;

    public static class BoxSizeValue {
        public <T> T copy() {
            return null;
        }
    }

    public PropertyOwner getEffectiveOwner() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public <T> T getLayout() {
        return null;
    }

    public String getName() {
        return null;
    }

    public OwnerNode getOwner() {
        return null;
    }

    public Style getStyle() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isRenderable() {
        return false;
    }

    public EditableDocument owner;

    public Object ownerElement;

    public void setDescription(boolean a0) {
    }

    public void setLayout(Layout a0) {
    }

    public void setName(String a0) {
    }

    public void setOwner(GroupOwner a0) {
    }

    public void setSummary(String a0) {
    }

    public DisplayValue cloneWith(boolean a0, CloneOptions a1) {
        return null;
    }
}

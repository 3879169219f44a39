// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormFieldData extends FieldData {
    public static class DropDownItemsValue {
        public <T> T get(int a0) {
            return null;
        }

        public java.util.ArrayList items;
    }

    public document.model.FormFieldData.DropDownItemsValue getDropDownItems() {
        return null;
    }

    public Object getDropDownSelectedIndex() {
        return null;
    }

    public Object getFieldProperty(int a0) {
        return null;
    }

    public int getFlags() {
        return 0;
    }

    public Object getMaxLength() {
        return null;
    }

    public String getName() {
        return null;
    }

    public Object getTextInputType() {
        return null;
    }

    public boolean isChecked() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void set(int a0, int a1) {
    }
}

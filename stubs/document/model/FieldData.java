// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldData {
    public static <T> T copy() {
        return null;
    }

    public boolean getDefaultChecked() {
        return false;
    }

    public int getDefaultIndex() {
        return 0;
    }

    public int getFieldType() {
        return 0;
    }

    public document.model.AbstractNode.OptionsValue getOptions() {
        return null;
    }

    public <T> T getProperty(int a0) {
        return null;
    }

    public String getResultText() {
        return null;
    }

    public boolean hasProperty(int a0) {
        return false;
    }

    public void setProperty(int a0, Object a1) {
    }

    public void setValueText(String a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DropDownList {
    public static <T> T copy() {
        return null;
    }

    public TabStop get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public NamedValue getItem(int a0) {
        return null;
    }

    public document.model.DropDownList.SelectedItem getSelectedItem() {
        return null;
    }

    public int index;

    public java.util.ArrayList items;

    public String lastValue;

    public Object lastValueText;

    public LevelFormat select(NamedValue a0) {
        return null;
    }

    public static class SelectedItem {
        public Object value;
    }

    public void setSelected(TabStop a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleSheet extends KeyValue {
    public static class ByName extends Bookmark {
    }

    public TableCellStyle characterDefaults;

    public document.model.TextStyle.DefaultRunProperties defaultRunProperties;

    public DocumentHolder document;

    public String getNameParts(StyleEntry2 a0, boolean a1) {
        return null;
    }

    public <T> T findByName(String a0, boolean a1) {
        return null;
    }

    public document.model.StyleSheet.NamedStyles getNamedStyles() {
        return null;
    }

    public String getFullName(StyleEntry2 a0, boolean a1) {
        return null;
    }

    public StyleEntry2 getStyle(int a0) {
        return null;
    }

    public <T> T getStyle(int a0, Object a1) {
        return null;
    }

    public Object getStyleList() {
        return null;
    }

    public app.io.IntList holder;

    public void onStyleIdChanged(StyleEntry2 a0, int a1, int a2) {
    }

    public ChartProperties paragraphDefaults;

    public static class NamedStyles {
        public <T> T find(String a0) {
            return null;
        }
    }

    public BlockList styles;

    public static class StylesById {
        public boolean containsKey(int a0) {
            return false;
        }

        public void remove(int a0) {
        }

        public void add(int a0, StyleEntry2 a1) {
        }

        public void set(int a0, StyleEntry2 a1) {
        }
    }

    public document.model.StyleSheet.StylesById stylesById;

    public void register(StyleEntry2 a0, String[] a1) {
    }

    public void remove(StyleEntry2 a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleSheet {
    public static class ByName extends Bookmark {
    }

    public document.model.TextStyle.DefaultRunProperties defaultRunProperties;

    public DocumentHolder document;

    public BlockListItem findByName(String a0, boolean a1) {
        return null;
    }

    public document.model.StyleSheet.NamedStyles getNamedStyles() {
        return null;
    }

    public <T> T getStyle(int a0, Object a1) {
        return null;
    }

    public Object getStyleList() {
        return null;
    }

    public app.io.IntList holder;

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
    }

    public document.model.StyleSheet.StylesById stylesById;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleSheet {
    public static class ByName extends Bookmark {
        public Object id;

        public int styleIndex;
    }

    public static class CharacterDefaults {
        public NodeWrapper get(int a0) {
            return null;
        }
    }

    public document.model.StyleSheet.CharacterDefaults characterDefaults;

    public document.model.TextStyle.DefaultRunProperties defaultRunProperties;

    public document.Document2 document;

    public document.model.StyleSheet.ByName findByName(String a0, boolean a1) {
        return null;
    }

    public document.model.StyleSheet.NamedStyles getNamedStyles() {
        return null;
    }

    public <T> T getStyle(int a0, int a1) {
        return null;
    }

    public app.io.IntList holder;

    public Object latentStyles;

    public static class NamedStyles {
        public <T> T find(String a0) {
            return null;
        }
    }

    public static class ParagraphDefaults {
        public NodeWrapper get(int a0) {
            return null;
        }
    }

    public document.model.StyleSheet.ParagraphDefaults paragraphDefaults;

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

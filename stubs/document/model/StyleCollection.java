// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleCollection {
    public RunFormat defaultRunFormat;

    public document.model.TextStyle.DefaultRunProperties defaultRunProperties;

    public util.EntryMap entries;

    public <T> T get(int a0) {
        return null;
    }

    public StyleDefinition getDefaultStyle(int a0) {
        return null;
    }

    public document.model.StyleCollection.StyleListValue getStyleList() {
        return null;
    }

    public document.model.StyleCollection.LatentStylesValue latentStyles;

    public static class LatentStylesValue extends LatentStyles {
        public boolean noQFormatPromote() {
            return false;
        }
    }

    public java.util.HashMap nameCache;

    public void setDefaultStyle(int a0, StyleDefinition a1) {
    }

    public static class StyleListValue {
        public Object getSubList() {
            return null;
        }
    }

    public static class Usage {
        public Object counts;
    }

    public document.model.StyleCollection.Usage usage;
}

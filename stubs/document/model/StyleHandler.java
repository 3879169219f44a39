// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface StyleHandler {
    default boolean allowsChildren() {
        return false;
    }

    static void applyCommon(Context3 a0, Options a1, boolean a2) {
    }

    default void applyElement(TreeNode a0, Options a1) {
    }

    default void applyStyle(TreeNode a0, Options a1) {
    }

    default void applyStyles(HtmlElement a0, StyleBuilder a1) {
    }

    ParseContext context = null;

    ElementNode element = null;

    Object endIndex = null;

    default Object getCharProps() {
        return null;
    }

    default document.model.StyleHandler.ParagraphValue getParagraph() {
        return null;
    }

    default document.model.StyleHandler.ParagraphPropertiesValue getParagraphProperties() {
        return null;
    }

    default Object getParagraphProps() {
        return null;
    }

    default document.model.ListItem.TablePropertiesValue getTableProperties() {
        return null;
    }

    public static class ParagraphPropertiesValue {
        public <T> T copy() {
            return null;
        }

        public int getGroupLevel() {
            return 0;
        }

        public int getStyleIndex() {
            return 0;
        }

        public boolean has(int a0) {
            return false;
        }
    }

    public static class ParagraphValue {
        public void setFlags(int a0) {
        }
    }

    document.model.StyleHandler.ParseContextValue parseContext = null;

    public static class ParseContextValue {
    }

    Object result = null;

    Object startIndex = null;

    document.StyleState style = null;
}

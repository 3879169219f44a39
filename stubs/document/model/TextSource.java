// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextSource {
    public static class DefaultParagraph {
        public document.model.TextSource.DefaultParagraph.Properties getProperties() {
            return null;
        }

        public static class Properties {
            public document.model.NodeBase.Properties getRunProperties() {
                return null;
            }
        }
    }

    public document.model.TextSource.DefaultParagraph getDefaultParagraph() {
        return null;
    }

    public String getText() {
        return null;
    }

    public boolean hasDefaultParagraph() {
        return false;
    }

    public int length;

    public document.DiagramElement.Content paragraphs;
}

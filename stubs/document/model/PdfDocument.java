// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PdfDocument extends Document {
    public document.model.PdfDocument.MainStory getMainStory() {
        return null;
    }

    public static class MainStory extends Document.MainStory {
        public static class Content {
            public NodeCollection bookmarkStarts;

            public DocumentConverter createConverter() {
                return null;
            }

            public DocumentConverter createWalker() {
                return null;
            }
        }

        public document.model.PdfDocument.MainStory.Content getContent() {
            return null;
        }
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutModel {
    public static class EndnoteStory {
        public document.model.PdfDocument.MainStory.Content getContent() {
            return null;
        }
    }

    public static class FootnoteStory {
        public document.model.PdfDocument.MainStory.Content getContent() {
            return null;
        }
    }

    public model.LayoutModel.EndnoteStory getEndnoteStory() {
        return null;
    }

    public model.LayoutModel.FootnoteStory getFootnoteStory() {
        return null;
    }

    public model.LayoutModel.MainStory getMainStory() {
        return null;
    }

    public static class MainStory {
        public model.PageLayout firstPage;

        public document.model.PdfDocument.MainStory.Content getContent() {
            return null;
        }
    }
}

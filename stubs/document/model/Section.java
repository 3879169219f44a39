// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Section extends StyledNode {
    public Section() {
        super(null);
    }

    public static class BodyValue extends document.model.Visitable.BodyValue {
        public static class Content extends ExpressionBase.Content {
            public DocumentConverter createConverter() {
                return null;
            }
        }

        public document.model.Section.BodyValue.Content getContent() {
            return null;
        }

        public Paragraph getLastParagraph() {
            return null;
        }

        public Object getFirstParagraph() {
            return null;
        }

        public boolean hasChildNodes() {
            return false;
        }
    }

    public Context2 firstItem;

    public document.model.Section.BodyValue getBody() {
        return null;
    }

    public document.model.Section.PageLayout getPageLayout() {
        return null;
    }

    public document.model.ChartResources.PageSetup getPageSetup() {
        return null;
    }

    public boolean hasScroll() {
        return false;
    }

    public Context2 lastItem;

    public static class PageLayout {
        public float getTextWidth() {
            return 0;
        }
    }

    public Object parentFlow;

    public NodeProperties properties;

    public static class SettingsValue {
        public int floatMode;

        public boolean isEnabled() {
            return false;
        }
    }

    public document.model.Section.SettingsValue getSettings() {
        return null;
    }

    public SectionFormat format;

    public ContentItem getNeighbor(int a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Section {
    public boolean firstChild;

    public Object firstColumn;

    public Object firstItem;

    public Object firstNode;

    public Context2 firstPart;

    public static Object format;

    public <T> T getBody() {
        return null;
    }

    public document.model.Section.PageLayout getPageLayout() {
        return null;
    }

    public document.model.ChartResources.PageSetup getPageSetup() {
        return null;
    }

    public Object hasScroll() {
        return null;
    }

    public Object lastItem;

    public Object lastPart;

    public Object locateChild(Context2 a0) {
        return null;
    }

    public app.io.IntList owner;

    public static class PageLayout {
        public double getTextWidth() {
            return 0;
        }
    }

    public Object parentFlow;

    public NodeProperties properties;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutContext extends ParseContext {
    public static void collectMarkers(java.util.ArrayList a0, NestedStory a1) {
    }

    public <T> T getBody() {
        return null;
    }

    public Document getDocument() {
        return null;
    }

    public Row getEndnotes() {
        return null;
    }

    public Row getFootnotes() {
        return null;
    }

    public document.model.LayoutContext.MarkerMap getMarkerMap() {
        return null;
    }

    public StoryNode getStory(int a0, boolean a1) {
        return null;
    }

    public StoryCollection getStoryCollection() {
        return null;
    }

    public static class MarkerMap {
        public void put(Object a0, Node3 a1) {
        }
    }

    public Object observer;

    public LayoutOptions options;

    public FormatInfo parent;

    public static class Pending {
        public void add(Object a0) {
        }
    }

    public document.model.LayoutContext.Pending pending;

    public static class PlotInfo {
        public Object fixedBounds;

        public document.model.SeriesLayout.Series series;
    }

    public document.model.LayoutContext.PlotInfo plotInfo;

    public Document2 root;

    public static class Series {
        public boolean isStacked() {
            return false;
        }

        public java.util.ArrayList items;
    }

    public document.model.LayoutContext.Series series;

    public BlockList styles;

    public app.io.IdSet warnings;

    public app.io.Path2 getSlot(int a0) {
        return null;
    }
}

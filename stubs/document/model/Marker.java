// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Marker extends MarkerHolder {
    public static class AnchorValue {
        public <T> T getParentNode() {
            return null;
        }
    }

    public document.model.Marker.AnchorValue getAnchor() {
        return null;
    }

    public ContainerBox getBox() {
        return null;
    }

    public Object getChildList() {
        return null;
    }

    public document.MhtmlImporter.Holder holder;

    public document.model.Marker.LinkValue link;

    public static class LinkValue {
        public app.io.ValueHolderList context;

        public Marker target;
    }
}

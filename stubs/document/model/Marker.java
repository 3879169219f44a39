// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Marker extends MarkerHolder {
    public static class AnchorValue {
        public document.model.Marker.AnchorValue.ParentNodeValue getParentNode() {
            return null;
        }

        public static class ParentNodeValue {
            public BaseNode3 findContainer() {
                return null;
            }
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

    public RangeMarkers holder;

    public document.model.Marker.LinkValue link;

    public static class LinkValue {
        public Context2 context;

        public Marker target;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Marker extends MarkerHolder {
    public ContainerBox getBox() {
        return null;
    }

    public Object getChildList() {
        return null;
    }

    public document.model.Marker.LinkValue link;

    public static class LinkValue {
        public Context2 context;

        public Marker target;
    }
}

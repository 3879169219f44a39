// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class MarkerData {
    public static class Store {
        public document.model.PropertyTable.Attrs attrs;
    }

    public model.MarkerData.Store store;
}

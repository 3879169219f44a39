// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RegionHandle extends document.model.Visitor.Current {
    public static class Region {
        public boolean isEmpty() {
            return false;
        }

        public void op(app.io.RegionHandle.Region a0, android.graphics.Region.Op a1) {
        }

        public void setEmpty() {
        }
    }

    public app.io.RegionHandle.Region region;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontTable {
    public static class Locations {
        public int size;

        public void setEnd(int a0) {
        }
    }

    public app.io.FontTable.Locations locations;

    public boolean shortOffsets;

    public void update() {
    }
}

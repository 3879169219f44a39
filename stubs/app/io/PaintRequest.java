// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PaintRequest {
    public StreamState fill;

    public int getType() {
        return 0;
    }

    public Vector3 normal;

    public Declaration outline;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageShader implements StreamState {
    public boolean fixed;

    public engine.LinearMode.Transform getTransform() {
        return null;
    }

    public byte[] imageData;

    public Object transform;
}

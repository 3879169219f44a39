// Stand-in for a missing part of the document engine: only what its callers use.
package app.camera;

public class CameraFilterListener {
    public Object activity;
}

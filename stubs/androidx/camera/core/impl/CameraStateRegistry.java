// Stand-in for a missing part of the document engine: only what its callers use.
package androidx.camera.core.impl;

public class CameraStateRegistry {
    public static class OnOpenAvailableListener {
        public Object onOpenAvailable() {
            return null;
        }
    }
}

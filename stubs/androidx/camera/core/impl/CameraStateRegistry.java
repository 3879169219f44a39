// Stand-in for CameraX (androidx.camera), which Maven Central does not serve: only what the glue code calls.
package androidx.camera.core.impl;

public class CameraStateRegistry {
    public interface OnOpenAvailableListener {
        void onOpenAvailable();
    }
}

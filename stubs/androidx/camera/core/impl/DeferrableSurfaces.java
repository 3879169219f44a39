// Stand-in for CameraX (androidx.camera), which Maven Central does not serve: only what the glue code calls.
package androidx.camera.core.impl;

import camera.CameraSurfaceRef;

public final class DeferrableSurfaces {
    /**
     * Releases one use of the session's surfaces; nothing uses them here.
     */
    public static void d(CameraSurfaceRef surfaces) {
    }
}

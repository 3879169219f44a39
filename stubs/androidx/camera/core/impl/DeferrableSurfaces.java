// Stand-in for a missing part of the document engine: only what its callers use.
package androidx.camera.core.impl;

public class DeferrableSurfaces {
    public static void d(camera.CameraSurfaceRef a0) {
    }
}

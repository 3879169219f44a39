// Stand-in for CameraX (androidx.camera; the surfaces of a capture session), which Maven Central does not serve: only what the glue code calls.
package camera;

/**
 * The surfaces of a capture session. There is no camera here, so nothing uses them.
 */
public class CameraSurfaceRef {
}

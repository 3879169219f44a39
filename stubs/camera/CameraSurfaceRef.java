// Stand-in for CameraX (androidx.camera; the surfaces of a capture session), which Maven Central does not serve: only what the glue code calls.
package camera;

/**
 * How many users the session's surfaces have.
 */
public class CameraSurfaceRef {
    public int useCount;
}

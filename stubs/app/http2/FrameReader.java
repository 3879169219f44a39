// Stand-in for a renamed internal of okhttp (its Http2Reader): only what the glue code calls.
package app.http2;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reads frames from a connection. There is no socket here, so there is never a frame.
 */
public class FrameReader implements Closeable {
    /**
     * Always returns false and reads nothing; okhttp's Http2Reader reads and dispatches a frame.
     */
    public boolean nextFrame(boolean requireSettings, Object handler) throws IOException {
        return false;
    }

    @Override
    public void close() {
    }
}

// Stand-in for a renamed internal of okhttp (its Http2Connection): only what the glue code calls.
package app.http2;

import app.netconfig.FlowSettings;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP/2 connection's shared state: the peer's settings, the open streams and the writer.
 */
public class MuxConnection {
    /** Runs listener callbacks, one thread at most, kept 60 s. */
    public static final ThreadPoolExecutor listenerExecutor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    public String connectionName;
    public final FlowSettings peerSettings = new FlowSettings();
    public final Map<Integer, MuxStream> streams = new LinkedHashMap<>();
    public final Writer writer = new Writer();
    public Listener listener;

    public interface Listener {
        void onSettings(MuxConnection connection);
    }

    /**
     * The settings acknowledgement here does nothing; okhttp's writer sends an acknowledging
     * SETTINGS frame.
     */
    public static class Writer {
        /** Applies the peer's settings and acknowledges them; there is no socket to write to here. */
        public synchronized void applyAndAckSettings(FlowSettings settings) throws IOException {
        }
    }

    /**
     * Closes the connection and every stream with the given error codes.
     */
    public synchronized void close(int connectionCode, int streamCode, IOException cause) {
        // Only drops the streams; okhttp also sends GOAWAY and closes the socket.
        streams.clear();
    }
}

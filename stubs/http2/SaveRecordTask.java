// Stand-in for a renamed internal of okhttp (an HTTP/2 connection): only what the glue code calls.
package http2;

import java.io.IOException;

/**
 * An HTTP/2 connection's ping side. There is no socket here: a ping is refused.
 */
public class SaveRecordTask {
    public String connectionName;

    public void writePing(int payload1, int payload2, boolean reply) throws IOException {
        // Always throws, even for a reply, where okhttp writes a PING frame.
        throw new IOException("no HTTP/2 connection to " + connectionName);
    }
}

// Stand-in for a renamed internal of okhttp (its Http2Stream): only what the glue code calls.
package app.http2;

public class MuxStream {
    public long writeWindow;
}

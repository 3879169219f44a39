// Stand-in for a renamed internal of the UTDID SDK (its device id record): only what the glue code calls.
package app.http;

public class Snapshot {
    public String uuid;
    public String tag;
    public String sessionId;
    public Object payload;
    public long timestamp;
}

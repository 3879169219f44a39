// Stand-in for a renamed internal of the Pangle SDK (a deduplicated log row): only what the glue code calls.
package app.entity;

public class LogEntry {
    public String path;
    public long insertTime;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.entity;

public class LogEntry {
    public Object insertTime;

    public String path;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ZipEntryInfo {
    public ZipEntryInfo() {
    }

    public ZipEntryInfo(String a0, String a1) {
        name = a0;
    }

    public String contentType() {
        return null;
    }

    public ByteSink data;

    public String name;

    public Object resolvedName;

    public Timestamp time;
}

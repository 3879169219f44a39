// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ZipEntryInfo {
    public String contentType() {
        return null;
    }

    public document.model.LayoutBase.Data data;

    public String name;

    public Object resolvedName;

    public Object time;
}

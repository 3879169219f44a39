// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PclResourceCache extends PackageReader {
    public document.model.ParseContext context;

    public Object fonts;

    public Object patterns;

    public PclResourceCache(int a0) {
    }

    public ListWrapper pending;
}

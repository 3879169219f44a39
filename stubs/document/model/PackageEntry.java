// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackageEntry extends document.Document2 {
    public PackageEntry() {
    }

    public PackageEntry(String a0) {
    }

    public PackageEntry(String a0, Object a1) {
    }

    public String path;

    public app.io.StreamReader stream;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ZipPackageReader extends PackageReader {
    public ZipPackageReader(DataStream a0, boolean a1, ResourceScope a2) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class FlatPackageReader extends PackageReader {
    public FlatPackageReader(ByteSource a0) {
    }
}

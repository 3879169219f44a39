// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class PackageReader {
    public PackagePart findPart(Object a0, Object a1) {
        return null;
    }
}

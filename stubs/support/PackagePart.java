// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class PackagePart {
    public String contentType;
}

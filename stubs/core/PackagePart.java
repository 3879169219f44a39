// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class PackagePart {
    public String name;

    public java.io.OutputStream stream;

    public core.PartPackage.Relationships relationships;

    public PackagePart(String a0, String a1) {
    }
}

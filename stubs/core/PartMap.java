// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class PartMap {
    public void put(String a0, core.PackagePart a1) {
    }
}

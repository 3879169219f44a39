// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PartResolver {
    public Object packageReader;

    public PartResolver(int a0, boolean a1) {
    }
}

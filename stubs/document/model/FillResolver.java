// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FillResolver {
    public FillResolver(Object a0, boolean a1) {
    }
}

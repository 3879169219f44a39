// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class PathReverser {
    public PathReverser(int a0, boolean a1) {
    }

    public document.model.Marker target;
}

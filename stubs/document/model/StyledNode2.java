// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyledNode2 {
    public StyledNode2(Document2 a0, int a1, int a2) {
    }
}

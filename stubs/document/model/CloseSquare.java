// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CloseSquare extends Delimiter {
    public CloseSquare(Parent a0, int a1, int a2) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OpenSquare extends Delimiter {
    public OpenSquare(Parent a0, int a1, int a2) {
    }
}

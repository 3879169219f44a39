// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Backtick extends Delimiter {
    public Backtick(Parent a0, int a1, int a2) {
    }
}

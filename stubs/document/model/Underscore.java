// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Underscore extends Delimiter {
    public Underscore(Parent a0, int a1) {
    }
}

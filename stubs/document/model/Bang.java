// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Bang extends Delimiter {
    public Bang(Parent a0, int a1, int a2) {
    }

    public Delimiter findPrecedingRun() {
        return null;
    }
}

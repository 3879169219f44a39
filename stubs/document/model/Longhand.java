// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Longhand {
    public Longhand(String a0, boolean a1) {
    }
}

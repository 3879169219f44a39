// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Length {
    public Length(double a0, int a1) {
    }
}

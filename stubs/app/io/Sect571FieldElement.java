// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Sect571FieldElement extends MathUtil {
    public Object limbs;

    public Sect571FieldElement(java.math.BigInteger a0) {
    }

    public Object sqrt() {
        return null;
    }
}

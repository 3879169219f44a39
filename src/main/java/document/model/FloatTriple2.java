/*
 * Mutable float triple. equals compares the three components with ==, and hashCode starts from z's
 * bits, then for x and y multiplies by 397 and XORs in their bits.
 */
package document.model;

public final class FloatTriple2 {
    public float x;
    public float y;
    public float z;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatTriple2) {
            FloatTriple2 other = (FloatTriple2) obj;
            return this.x == other.x && this.y == other.y && this.z == other.z;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int i = Float.floatToIntBits(this.z);
        i = i * 397 ^ Float.floatToIntBits(this.x);
        i = i * 397 ^ Float.floatToIntBits(this.y);
        return i;
    }
}

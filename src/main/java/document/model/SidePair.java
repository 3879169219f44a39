/*
 * Typed value of type 11 holding optional left and right colors; hashing, equality and copying
 * each handle both sides and allow either to be null.
 */
package document.model;

import app.io.ListUtil;

public final class SidePair extends TypedValue {

    public ColorChoice left;
    public ColorChoice right;

    @Override
    public final int getType() {
        return 11;
    }

    @Override
    public final int hashCode() {
        // XORs the type with each non-null side's hash, so a pair with no sides hashes to 11, and
        // swapping the two sides keeps the same hash.
        int r = this.getType();
        if (this.left != null) {
            r = r ^ this.left.hashCode();
        }
        if (this.right != null) {
            r = r ^ this.right.hashCode();
        }
        return r;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            SidePair s = (SidePair) obj;
            return ListUtil.equal(s.left, this.left) && ListUtil.equal(s.right, this.right);
        }
    }

    @Override
    public final TypedValue copy() {
        // A shallow clone comes first, then each non-null side is replaced by its own copy, so the
        // copy shares no side object with this pair.
        SidePair v = (SidePair) this.cloneValue();
        if (this.left != null) {
            v.left = this.left.copy();
        }
        if (this.right != null) {
            v.right = this.right.copy();
        }
        return v;
    }

    @Override
    public final Object cloneValue() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            // Wraps the checked clone failure in an unchecked exception.
            throw new IllegalStateException(ex);
        }
    }
}

/*
 * A node holding three value parts that is compared and hashed by those parts; copy clones the
 * node and duplicates its node data.
 */
package document.model;

import document.core.NodeData;
import document.core.NumberUtil;

public final class TripleValue extends AbstractNode implements Cloneable {
    public ValuePart first;
    public ValuePart second;
    public ValuePart third;

    public final TripleValue copy() {
        TripleValue copy;
        try {
            // clone is shallow, so the copy shares the three parts with this node; only data is
            // replaced with a copy.
            copy = (TripleValue)super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.data = AbstractNode.copyData((NodeData)this.data);
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Objects of another class are never equal; the parts are compared in order and must be
        // non-null.
        if (!NumberUtil.sameClass(this, o)) {
            return false;
        }
        TripleValue other = (TripleValue)o;
        return this.first.equals(other.first) && this.second.equals(other.second) && this.third.equals(other.third);
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes keeps equal values hashing equally; swapped parts give the same
        // hash.
        return this.first.hashCode() ^ this.second.hashCode() ^ this.third.hashCode();
    }
}

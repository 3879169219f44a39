/*
 * Value key made of three int arrays and an int tag, whose hashing and equality cover every
 * element of each array. Instances start with shared empty arrays and tag -1, and passing true to
 * the constructor computes the hash from those defaults right away.
 */
package document.model;

import app.io.BlockUtil;

public final class IntArrayKey extends BaseStyle {

    public static final int[] EMPTY_KEYS;
    public static final int[] EMPTY_VALUES;
    public static final int[] EMPTY_LINKS;
    public int[] keys;
    public int[] values;
    public int[] links;
    public int tag;

    static {
        EMPTY_KEYS = new int[0];
        EMPTY_VALUES = new int[0];
        EMPTY_LINKS = new int[0];
    }

    public IntArrayKey(Settings settings, boolean flag) {
        super(settings);
        this.keys = EMPTY_KEYS;
        this.values = EMPTY_VALUES;
        this.links = EMPTY_LINKS;
        this.tag = -1;
        if (flag) {
            computeHash();
        }
    }

    /**
     * Keys go in as a whole, then values and links element by element, then the tag; a null values
     * or links array adds nothing.
     */
    @Override
    public final void hashFields() {
        hashArray(this.keys);

        if (this.values != null) {
            for (int element : this.values) {
                hashInt(element);
            }
        }
        if (this.links != null) {
            for (int element : this.links) {
                hashInt(element);
            }
        }

        hashInt(this.tag);
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (!isSameType(obj)) {
            return false;
        }

        IntArrayKey other = (IntArrayKey) obj;

        if (this.tag != other.tag || !BlockUtil.arraysEqual(this.keys, other.keys)) {
            return false;
        }

        // The reference check lets two nulls or one shared array match without a loop; a null
        // array never equals a non-null one, even an empty one.
        if (this.values != other.values) {
            if (this.values == null || (other.values == null || this.values.length != other.values.length)) {
                return false;
            }
            for (int i = 0; i < this.values.length; ++i) {
                if (this.values[i] != other.values[i]) {
                    return false;
                }
            }
        }

        if (this.links != other.links) {
            if (this.links == null || (other.links == null || this.links.length != other.links.length)) {
                return false;
            }
            for (int i = 0; i < this.links.length; ++i) {
                if (this.links[i] != other.links[i]) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Replaces a null keys array with a new empty one and stores it, so callers never receive
     * null.
     */
    public final int[] getKeys() {

        if (this.keys == null) {
            return this.keys = new int[0];
        }

        return this.keys;
    }

    /**
     * Same null replacement as getKeys, applied to values.
     */
    public final int[] getValues() {

        if (this.values == null) {
            return this.values = new int[0];
        }

        return this.values;
    }
}

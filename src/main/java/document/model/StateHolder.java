/*
 * A copyable value holding an int kind and a list of ints, with equality over both. deepCopy fills
 * a new list with the same items, so later changes to the copy's list do not reach the original.
 */
package document.model;

import app.io.IntList;

public final class StateHolder implements Copyable {
    public int kind;
    public IntList items;

    public StateHolder() {
        this.items = new IntList();
    }

    /**
     * True only for a non-null holder whose kind is 2.
     */
    public static boolean isPairKind(StateHolder holder) {
        return holder != null && holder.kind == 2;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final Copyable deepCopy() {
        IntList copiedItems = new IntList(this.items.size);
        copiedItems.addAll(this.items);
        StateHolder copy = new StateHolder(copiedItems);
        copy.kind = this.kind;
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            if (this != other) {
                if (other.getClass() != StateHolder.class) {
                    return false;
                }

                StateHolder holder = (StateHolder) other;
                if (!this.items.equals(holder.items) || this.kind != holder.kind) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is kind XORed with every item, so item order does not matter; for example kind
        // 2 with items 3 and 3 gives 2, since the pair cancels.
        int hash = this.kind;

        for (int index = 0; index < this.items.size; ++index) {
            hash ^= this.items.get(index);
        }

        return hash;
    }

    public StateHolder(IntList items) {
        this.items = items;
    }
}

/*
 * Owned holder for a count and a flag; it adds nothing beyond passing its owner to OwnedBase.
 */
package document.model;

public final class RowFlags extends OwnedBase {
    public int count;
    public boolean flagged;

    public RowFlags(Owner2 owner) {
        super(owner);
    }
}

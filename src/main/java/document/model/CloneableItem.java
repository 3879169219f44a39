/*
 * A node with a kind and a name that deepCopy can duplicate.
 */
package document.model;

public final class CloneableItem extends AbstractNode implements Cloneable
{
    public int kind;
    public String name;
    
    public final CloneableItem deepCopy() {
        try {
            // Object.clone copies kind, name and the other fields by value, and entries is then
            // replaced with what copyEntries returns.
            final CloneableItem clone = (CloneableItem)super.clone();
            clone.entries = copyEntries(this.entries);
            return clone;
        }
        catch (final CloneNotSupportedException e) {
            // The checked exception is rethrown unchecked, so callers need no handler.
            throw new IllegalStateException(e);
        }
    }
    
}

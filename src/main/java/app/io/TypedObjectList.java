/*
 * Holds an array of list entries with a count set apart from the array length; getType always
 * reports 10.
 */
package app.io;

public final class TypedObjectList implements TypedEntry
{
    public ListEntry[] items;

    public int count;

    public TypedObjectList() {
        super();
    }

    @Override
    public final void setCount(final int count) {
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int getType() {
        return 10;
    }
}

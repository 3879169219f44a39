/*
 * BaseNode2 variant whose getCount returns a public, writable count field.
 */
package document.model;

public final class CountedNode extends BaseNode2 {
    public int count;

    @Override
    public final int getCount() {
        return count;
    }
}

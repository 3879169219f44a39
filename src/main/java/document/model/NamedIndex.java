/*
 * Immutable pairing of a name with an integer index, both set at construction.
 */
package document.model;

public final class NamedIndex {

    public final String name;
    public final int index;

    public NamedIndex(String naam, int idx) {
        this.name = naam;
        this.index = idx;
    }
}

/*
 * A StyledCopyable that adds one public int index field and no behaviour of its own.
 */
package document.model;

public final class IndexedEntry extends StyledCopyable {
    public int index;
}

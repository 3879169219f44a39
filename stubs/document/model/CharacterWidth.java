// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharacterWidth {
    public int bidi;

    public int eastAsia;

    public int latin;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LeafNode {
    char charAt(int a0);

    int getCharCode();

    int getLength();

    Object getNextLeaf();

    <T> T getParagraph();

    int getSpanLength();

    boolean isNewline();

    boolean isSpace();

    boolean isText();
}

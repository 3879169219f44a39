/*
 * Fixed pairing of an element style with its font spec, plus a document writer built from that
 * style at construction.
 */
package document.model;

public final class FontBinding {
    public final DocumentWriter fontData;
    public final ElementStyle fontSource;
    public final FontSpecHolder fontSpec;

    public FontBinding(ElementStyle tree, FontSpecHolder fontSpecHolder) {
        this.fontSource = tree;
        this.fontSpec = fontSpecHolder;
        this.fontData = DocumentWriter.fromCursor(tree);
    }
}

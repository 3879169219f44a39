/*
 * Holds a document's main, style and theme parts together.
 */
package document.model;

public final class DocumentParts {

    public MainPart mainPart;
    public StylePart stylePart;
    public ThemePart themePart;
}

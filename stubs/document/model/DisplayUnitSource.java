// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface DisplayUnitSource {
    default TextElement getUnitLabel() {
        return null;
    }

    int getDisplayKind();

    Document2 getDocument();

    TitleElement getTitle();

    boolean isVisible();
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface TokenCursor {
    boolean advance();

    boolean atEnd();

    char currentChar();

    document.model.Matcher2 currentToken();

    default document.model.ContentItem currentNode() {
        return null;
    }

    void dispose();

    int getMaxWidth();

    int getMinWidth();

    int getPreferredWidth();

    int getState();

    boolean isCollapsible();

    boolean isExhausted();

    default <T> T open(document.model.FieldBlock a0, document.model.Box a1, boolean a2, Object a3) {
        return null;
    }
}

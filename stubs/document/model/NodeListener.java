// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface NodeListener {
    int getMarkupLevel();

    Style getMaxBounds();

    Style getMinBounds();

    int getNodeKind();

    MoveRange getStartAttributes();

    Format getStyleFamily();

    MoveRange getTableAttributes();

    Format getTextStyle();
}

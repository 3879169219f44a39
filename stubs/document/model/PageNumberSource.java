// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PageNumberSource {
    void clearNodeCache();

    String formatPageNumber();

    String getDisplayText();

    int getLength();

    int getNodeType();

    int getNumberingType();

    String getOutlineText();

    String getTypeArgument();

    void resetCounts();

    BaseNode3 resolveNode();
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface HyperlinkInfo {
    Object address = null;

    Node3 duplicate();

    document.model.ElementResult.FrameValue frame = null;

    String getDisplayText();

    int getLength();

    String getMarker();

    Node3 getNext();

    int getNodeKind();

    String getOutlineText();

    String getTypeArgument();

    void linkFrom(java.util.HashMap a0, Node3 a1);

    void resolveField();

    Object screenTip = null;

    void setNext(Node3 a0);

    Object subAddress = null;

    boolean suppressHistory = false;

    Marker target = null;

    default String toCode() {
        return null;
    }
}

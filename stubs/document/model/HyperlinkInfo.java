// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface HyperlinkInfo {
    Object address = null;

    Node3 duplicate();

    String frame = null;

    String getDisplayText();

    int getLength();

    String getMarker();

    Node3 getNext();

    int getNodeKind();

    String getOutlineText();

    default Object getSettings() {
        return null;
    }

    String getTypeArgument();

    default boolean hasFlag(short a0) {
        return false;
    }

    void linkFrom(java.util.HashMap a0, Node3 a1);

    static HyperlinkInfo parse(Object a0) {
        return null;
    }

    void resolveField();

    Object screenTip = null;

    void setNext(Node3 a0);

    Object subAddress = null;

    boolean suppressHistory = false;

    String target = null;

    default String toCode() {
        return null;
    }
}

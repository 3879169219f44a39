// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface BraceNode {
    default ShapeNode2 findChild(int a0) {
        return null;
    }

    Object getAttribute(int a0);

    ShapeNode2 getEndMark();

    Format getFormat();

    int getNodeType();

    Style getMaxBounds();

    Style getMinBounds();

    default NodeStyle getNodeStyle() {
        return null;
    }

    Format getNumbering();

    <T> T getProperties();

    Object getValue(int a0);

    void reset();

    void setFlags(int a0);

    void setProps(ChartProperties a0);

    ChartProperties propsAt(int a0);

    void setValue(int a0, Object a1);
}

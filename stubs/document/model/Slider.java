// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Slider {
    void beginUpdate();

    void endUpdate();

    Axis getAxis();

    java.util.ArrayList getDependents();

    float getLimit();

    float getLowerValue();

    ShapeOffset2 getOffset();

    Scale getScale();

    int getType();

    float getUpperValue();

    float getValue();

    void invalidate();

    boolean isFixed();

    boolean isValid();

    void resetBounds();

    void setActive(boolean a0);

    void setValue(float a0);

    void updateValue(float a0);
}

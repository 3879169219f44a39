// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FloatSource {
    void applyValue(float a0);

    float computeValue();

    java.util.ArrayList createShapes();

    Axis getAxis();

    float getMaximum();

    ShapeOffset2 getOffset();

    Scale getScale();

    float getSize();

    int getType();

    float getValue();

    void invalidate();

    boolean isFixed();

    boolean isSizeable();

    void onEnd();

    void onStart();

    void reset();

    void setLocked(boolean a0);

    void setValue(float a0);
}

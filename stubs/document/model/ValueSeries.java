// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ValueSeries {
    java.util.ArrayList createMarkers();

    ShapeOffset2 findMinimumPoint();

    float getComputedLimit();

    Scale getContext();

    float getFallback();

    float getMinimum();

    Axis getOwner();

    int getType();

    float getValue();

    void invalidate();

    boolean isFinished();

    boolean isStarted();

    void markDirty();

    void reset();

    void setFallback(float a0);

    void setFlag(boolean a0);

    void setValue(float a0);

    void start();
}

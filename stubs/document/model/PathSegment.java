// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PathSegment {
    int bits = 0;

    int command = 0;

    default PathSegment copy() {
        return null;
    }

    default int getPointCount() {
        return 0;
    }

    int kind = 0;

    default void writeTo(XmlWriter a0) {
    }

    default void applyTo(LineOffsetCalculator a0, app.io.Path3 a1) {
    }

}

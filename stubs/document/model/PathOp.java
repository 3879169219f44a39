// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PathOp {
    PathOp copy();

    void write(XmlWriter a0);

    default void emit(LineOffsetCalculator a0, app.io.Path3 a1) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PathCommand {
    default void render(LineOffsetCalculator a0, app.io.Path3 a1) {
    }

    default PathCommand copy() {
        return null;
    }

    void writeAttributes(XmlWriter a0);
}

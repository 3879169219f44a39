// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public interface ColorHolder {
    Object compute(Color a0);

    default Object compute(app.io.DataReference a0) {
        return null;
    }
}

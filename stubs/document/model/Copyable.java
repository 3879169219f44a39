// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Copyable {
    Object alignAt = null;

    Object brushes = null;

    default boolean contains(String a0) {
        return false;
    }

    default Copyable copy() {
        return null;
    }

    default Copyable copyValue() {
        return null;
    }

    default Copyable deepCopy() {
        return null;
    }

    Object fonts = null;

    Object formats = null;

    default Node3 getRoot() {
        return null;
    }

    default document.model.Copyable.Storage getStorage() {
        return null;
    }

    Object images = null;

    default boolean isComplex() {
        return false;
    }

    default boolean isComposite() {
        return false;
    }

    default boolean isReadOnly() {
        return false;
    }

    app.io.StateFactory paths = null;

    Object pens = null;

    default app.io.Storage read() {
        return null;
    }

    Object regions = null;

    int size = 0;

    public static class Storage {
        public app.io.StreamReader openStorage(String a0) {
            return null;
        }
    }

    default OutputShape toOutputShape(ShapeInput a0) {
        return null;
    }

    default int writeTo(app.io.StreamReader a0) {
        return 0;
    }
}

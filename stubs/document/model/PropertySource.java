// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PropertySource {
    app.io.ValueRange brightnessRange = null;

    default app.io.FormatSet getDefaultFormats() {
        return null;
    }

    default Object getDirectProperty(int a0) {
        return null;
    }

    default PageBox getPageBox() {
        return null;
    }

    default Object getProperty(int a0) {
        return null;
    }

    default void putProperty(int a0, BorderStyle2 a1) {
    }

    default void setAt(int a0, Object a1) {
    }
}

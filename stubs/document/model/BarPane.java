// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface BarPane {
    Object completeMeasure();

    app.io.Bounds2 measure();
}

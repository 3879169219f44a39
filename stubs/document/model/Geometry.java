// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Geometry {
    app.io.Result buildPath(app.io.Bounds2 a0, ShapeInput a1, boolean a2);

    void computeBounds(ShapeInput a0);

    Geometry copy();

    boolean isFilled();

    void writeXml(XmlWriter a0, boolean a1);
}

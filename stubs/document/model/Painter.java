// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Painter {
    void clipTo(app.io.Stream a0);

    app.io.Declaration paint(app.io.Declaration a0, app.io.PaintRequest a1, app.io.Transform a2, app.io.Bounds2 a3);

    void setPaint(app.io.StreamState a0);
}

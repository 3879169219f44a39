// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TransformBase {
    public app.io.StreamReader buildRelationships(app.io.StreamReader a0) {
        return null;
    }

    public void readReferences(app.render.PageLayout a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RelationFactory {
    public app.io.Relation createIndexed(app.io.Relation a0, int a1) {
        return null;
    }
}

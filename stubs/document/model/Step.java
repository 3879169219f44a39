// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Step {
    public app.io.Declaration buildMultiple() {
        return null;
    }

    public app.io.Declaration buildSingle() {
        return null;
    }

    public Object walker;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ValueOperation extends document.model.Operation {
    public app.io.ByteState apply(app.io.ByteState a0, document.model.Context22 a1) {
        return null;
    }

    public int getIndex() {
        return 0;
    }

    public void render(app.io.Canvas2 a0, int a1, document.model.Context22 a2) {
    }

    public Object target;

    public ValueOperation(document.model.EvalScope a0, int a1) {
        super(null);
    }
}

package document.model;

import app.io.ByteState;
import app.io.Canvas2;

/**
 * Step bound to an evaluation scope: apply changes a ByteState and render draws onto a canvas.
 */
public abstract class Operation {
    public final EvalScope parent;

    public abstract int getIndex();

    public abstract ByteState apply(ByteState state, Context22 context);

    public abstract void render(Canvas2 canvas, int idx, Context22 context);

    public Operation(EvalScope parent) {
        this.parent = parent;
    }
}

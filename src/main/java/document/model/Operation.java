/*
 * Base operation tied to an optional evaluation scope, which is null when built without one. Every
 * hook is a no-op default: index 0, apply returning null, render and apply doing nothing, and
 * equals2 returning false.
 */
package document.model;

import app.io.ByteState;
import app.io.Canvas2;

public abstract class Operation {
    public final EvalScope parent;

    public int getIndex() {
        return 0;
    }

    public ByteState apply(ByteState state, Context22 context) {
        return null;
    }

    public void render(Canvas2 canvas, int idx, Context22 context) {
    }

    public void apply() {
    }

    public boolean equals2(Operation other) {
        return false;
    }

    public Operation(EvalScope parent) {
        this.parent = parent;
    }

    public Operation() {
        this.parent = null;
    }
}

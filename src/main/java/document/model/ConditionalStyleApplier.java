/*
 * Swaps a visitor's stream and state for this object's own values. Each swap is controlled by its
 * own flag.
 */
package document.model;

import app.io.Declaration;
import app.io.MathUtil;
import app.io.Stream;
import app.io.StreamState;

public final class ConditionalStyleApplier extends MathUtil {
    public Stream trueStyle;
    public StreamState falseStyle;
    public boolean applyTrue;
    public boolean applyFalse;

    @Override
    public final void apply(Declaration visitor) {
        // Each field is replaced only when its flag is set. Otherwise the visitor keeps its
        // current value, so one or both may stay unchanged.
        visitor.state = this.applyFalse ? this.falseStyle : visitor.state;
        visitor.stream = this.applyTrue ? this.trueStyle : visitor.stream;
    }

    public ConditionalStyleApplier(int i) {
        super(i);
    }
}

/*
 * Adapts colour work to one of two behaviours, chosen by mode. Mode 0 hands both the transform and
 * the rendering to an Operation, with an OperationContext as its argument. Any other mode replaces
 * ByteState.NONE with a fixed colour and installs keyword maps into the render target's palette.
 * The types that target and argument must hold depend on the mode.
 */
package document.model;

import app.io.ByteState;
import app.io.ColorTransform;
import app.io.ColorUtil;
import app.io.KeywordMap;
import app.io.RenderTarget;

public final class OperationAdapter extends ColorTransform {
    public final int mode;
    public Object target;
    public Object argument;

    public OperationAdapter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final ByteState transform(ByteState other) {
        switch (this.mode) {
            case 0: {
                Operation operation = (Operation) this.target;
                return operation.apply(other, (OperationContext) this.argument);
            }
            default: {
                // Only a colour equal to ByteState.NONE is replaced by target. Every other colour
                // passes through unchanged.
                boolean equals = other.equals(ByteState.NONE);
                return equals ? (ByteState) this.target : other;
            }
        }
    }

    @Override
    public final void applyTo(RenderTarget renderTarget) {
        switch (this.mode) {
            case 0: {
                // The render target's current colour is converted to an RGB int before it is
                // passed to the operation.
                int color = ColorUtil.toRgb(renderTarget.getColor());
                Operation operation = (Operation) this.target;
                operation.render(renderTarget, color, (OperationContext) this.argument);
                return;
            }
            default: {
                // In this mode argument must hold a KeywordMap array, or the cast fails.
                KeywordMap[] maps = (KeywordMap[]) this.argument;
                renderTarget.getPalette().setMaps(maps);
                return;
            }
        }
    }
}

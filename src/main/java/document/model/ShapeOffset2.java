/*
 * Rule that writes its weight into owner1 when executed, so owner1 must be set first; accepts
 * treats two offsets as equivalent when they share the same target object and their weights differ
 * by at most 1e-10.
 */
package document.model;

import app.io.BlockUtil;

public final class ShapeOffset2 extends Rule
{
    public ValueSeries owner1;

    public ShapeOffset2(float weight, Drawable target)
    {
        super(weight, target);
    }

    @Override
    public final void execute()
    {
        owner1.setValue(weight);
    }

    public final boolean accepts(ShapeOffset2 other)
    {
        Drawable otherTarget = other.target;
        return target == otherTarget && BlockUtil.nearlyEqual(weight, other.weight, 1.0E-10f);
    }
}

/*
 * Adapts a ConstraintSet to the Slider interface. An Axis records only the type that selects which
 * constraint value is read and written through the owner. The lower, upper and current values are
 * all that same constraint value, the limit is always positive infinity, and the update,
 * activation and invalidation hooks do nothing.
 */
package document.model;

import java.util.ArrayList;

public final class SliderAdapter implements Slider
{
    public final ConstraintSet owner;
    public final Axis dataSource;

    public SliderAdapter(int type, ConstraintSet drawable)
    {
        this.owner = drawable;
        // The axis takes the given type and the owner's config.base, with zeros for its other
        // arguments. The type is what getValue and setValue use.
        this.dataSource = new Axis(type, 0,
            drawable.config.base, 0);
    }

    @Override
    public Scale getScale()
    {
        return owner.metrics;
    }

    @Override
    public void endUpdate()
    {
    }

    @Override
    public void beginUpdate()
    {
    }

    @Override
    public boolean isValid()
    {
        return true;
    }

    @Override
    public void setActive(boolean canSpirit)
    {
    }

    @Override
    public float getValue()
    {
        int type = dataSource.getType();
        return owner.getConstraintValue(type);
    }

    @Override
    public float getLowerValue()
    {
        return getValue();
    }

    @Override
    public float getUpperValue()
    {
        return getValue();
    }

    /**
     Removes the limits of both layouts.
     */
    @Override
    public void resetBounds()
    {
        // Sets the context and reader limits of both the horizontal and the vertical layout to
        // positive infinity. The casts require all four to be BoundValue instances.
        DocumentWriter cx = owner.horizontalLayout;
        ((BoundValue) cx.context).limit = Float.POSITIVE_INFINITY;
        ((BoundValue) cx.reader).limit = Float.POSITIVE_INFINITY;
        cx = owner.verticalLayout;
        ((BoundValue) cx.context).limit = Float.POSITIVE_INFINITY;
        ((BoundValue) cx.reader).limit = Float.POSITIVE_INFINITY;
    }

    @Override
    public float getLimit()
    {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public Axis getAxis()
    {
        return dataSource;
    }

    @Override
    public int getType()
    {
        return dataSource.getType();
    }

    @Override
    public boolean isFixed()
    {
        return false;
    }

    @Override
    public void setValue(float a)
    {
        // Passes the value first and the type second to the owner.
        owner.setConstraintValue(a, getType());
    }

    @Override
    public void updateValue(float a)
    {
        setValue(a);
    }

    @Override
    public ArrayList getDependents()
    {
        // Returns a new empty list on every call, so changes to it never reach the adapter.
        return new ArrayList<>();
    }

    @Override
    public ShapeOffset2 getOffset()
    {
        return null;
    }

    @Override
    public void invalidate()
    {
    }
}

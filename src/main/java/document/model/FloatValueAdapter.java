/*
 * Presents one constraint of a ConstraintSet as a FloatSource, chosen by the type passed to the
 * constructor. Reads go through getConstraintValue and writes go through setConstraintValue, both
 * keyed by the axis type. The marker and axis are built once from the set's config. The lifecycle,
 * lock and invalidate hooks do nothing. reset pushes both of the set's layouts to positive
 * infinity. createShapes turns a finite constraint into a single Label.
 */
package document.model;

import java.util.ArrayList;
import app.io.ListUtil;

public final class FloatValueAdapter implements FloatSource {
    public final ConstraintSet set;
    public final Marker3 marker;
    public final Axis axis;

    /**
     * One type feeds both the marker and the axis, and the axis type then keys every constraint
     * read and write made by this adapter.
     */
    public FloatValueAdapter(int type, ConstraintSet set) {
        this.set = set;
        marker = set.config.createMarker(type);
        axis = new Axis(type, 0, set.config.spacing, 0);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final float getValue() {
        return computeValue();
    }

    @Override
    public final void reset() {
        // All four layout bounds are cleared to positive infinity whatever the adapter's type, so
        // one reset affects every adapter sharing this set.
        var set = this.set;
        var horizontal = set.horizontalLayout;
        horizontal.start.value = Float.POSITIVE_INFINITY;
        horizontal.end.value = Float.POSITIVE_INFINITY;
        var vertical = set.verticalLayout;
        vertical.start.value = Float.POSITIVE_INFINITY;
        vertical.end.value = Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final float getMaximum() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final float getSize() {
        return computeValue();
    }

    @Override
    public final float computeValue() {
        // getValue and getSize both return this value, so they always agree.
        return set.getConstraintValue(axis.getType());
    }

    @Override
    public final void setValue(float value) {
        applyValue(value);
    }

    @Override
    public final void setLocked(boolean locked) {
    }

    @Override
    public final void applyValue(float v) {
        // setValue forwards here unchanged.
        set.setConstraintValue(v, axis.getType());
    }

    @Override
    public final Axis getAxis() {
        return axis;
    }

    @Override
    public final void invalidate() {
    }

    @Override
    public final Scale getScale() {
        return set.metrics;
    }

    @Override
    public final ShapeOffset2 getOffset() {
        // Always null, so callers must handle a missing offset.
        return null;
    }

    @Override
    public final int getType() {
        return axis.getType();
    }

    @Override
    public final boolean isSizeable() {
        return true;
    }

    @Override
    public final ArrayList createShapes() {
        var list = new ArrayList();
        var axis = this.axis;
        var set = this.set;
        // An infinite constraint yields an empty list; otherwise the list holds one Label at the
        // constraint value, carrying this adapter's marker.
        if (!Float.isInfinite(set.computeConstraint(axis.getType()))) {
            ListUtil.add(list, new Label(set.computeConstraint(axis.getType()), marker, 0));
        }
        return list;
    }
}

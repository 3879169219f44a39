/*
 * A value series bound to an axis and a scale that holds a list of Marker3 items and two floats,
 * value and fallback, where positive infinity means unset. Both setters round to whole numbers
 * when the owning axis has type 22 or 27. getComputedLimit prefers value and falls back to
 * fallback, and createMarkers turns that limit into one Label per item. findMinimumPoint works
 * only after start() and combines the finite marker limits by max or min.
 */
package document.model;

import app.io.ListUtil;
import app.io.MathUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class ItemSeries extends Drawable implements ValueSeries {
    public float value;
    public final Axis owner;
    /**
     * While true, reset restores both values to positive infinity; after invalidate() has run,
     * reset sets them to zero instead.
     */
    public boolean valid;
    public float fallback;
    public final Scale context;
    /**
     * Set by markDirty, cleared by reset, and reported by isFinished.
     */
    public boolean dirty;
    public final ArrayList items;
    public boolean started;

    @Override
    public final void reset() {
        this.setFallback(this.valid ? Float.POSITIVE_INFINITY : 0.0F);
        this.setValue(this.valid ? Float.POSITIVE_INFINITY : 0.0F);
        this.dirty = false;
    }

    @Override
    public final void markDirty() {
        this.dirty = true;
    }

    @Override
    public final boolean isStarted() {
        return this.started;
    }

    @Override
    public final ShapeOffset2 findMinimumPoint() {
        if (this.started) {
            boolean anyActive = false;
            Iterator it = this.items.iterator();

            while(it.hasNext()) {
                if (((Marker3)it.next()).active) {
                    anyActive = true;
                    break;
                }
            }

            if (!anyActive) {
                return null;
            }

            boolean useMax = false;
            it = this.items.iterator();

            while(it.hasNext()) {
                if (((Marker3)it.next()).maximize) {
                    useMax = true;
                    break;
                }
            }

            // Infinity doubles as "nothing seen yet", so the first finite limit is taken as it is.
            float limit = Float.POSITIVE_INFINITY;
            it = this.items.iterator();

            while(it.hasNext()) {
                Marker3 marker = (Marker3)it.next();
                if (!Float.isInfinite(marker.limit)) {
                    if (Float.isInfinite(limit)) {
                        limit = marker.limit;
                    } else if (useMax) {
                        limit = Math.max(limit, marker.limit);
                    } else {
                        limit = Math.min(limit, marker.limit);
                    }
                }
            }

            if (Float.isInfinite(limit)) {
                return null;
            }

            ShapeOffset2 point = new ShapeOffset2(limit, this);
            point.owner1 = this;
            return point;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isFinished() {
        return this.dirty;
    }

    @Override
    public final float getValue() {
        return this.value;
    }

    @Override
    public final float getFallback() {
        return this.fallback;
    }

    // axis types 22 and 27 keep rounded values only
    @Override
    public final void setValue(float newValue) {
        int type = this.owner.getType();
        if (type != 22 && type != 27) {
            this.value = newValue;
        } else {
            this.value = (float)MathUtil.round(newValue, 0);
        }
    }

    /**
     * Applies the same rounding rule as setValue, keyed on the owner's axis type.
     */
    @Override
    public final void setFallback(float newValue) {
        int type = this.owner.getType();
        if (type != 22 && type != 27) {
            this.fallback = newValue;
        } else {
            this.fallback = (float)MathUtil.round(newValue, 0);
        }
    }

    @Override
    public final Axis getOwner() {
        return this.owner;
    }

    @Override
    public final Scale getContext() {
        return this.context;
    }

    @Override
    public final float getComputedLimit() {
        // An infinite value means unset, so the fallback is used instead. When both are infinite
        // the result is infinite and createMarkers returns an empty list.
        return !Float.isInfinite(this.value) ? this.value : this.fallback;
    }

    @Override
    public final void invalidate() {
        this.valid = false;
    }

    @Override
    public final int getType() {
        return this.owner.getType();
    }

    @Override
    public final float getMinimum() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final void setFlag(boolean flag) {
    }

    @Override
    public final ArrayList createMarkers() {
        // Every item gets a Label carrying the same computed limit and a third argument of zero.
        ArrayList items = new ArrayList();
        float w = this.getComputedLimit();
        if (!Float.isInfinite(w)) {
            Iterator _it = this.items.iterator();

            while(_it.hasNext()) {
                Marker3 item = (Marker3)_it.next();
                ListUtil.add(items, new Label(w, item, 0));
            }
        }

        return items;
    }

    @Override
    public final void start() {
        this.started = true;
    }

    /**
     * Both values start at positive infinity and valid starts true, so a reset before any
     * invalidate leaves them unset.
     */
    public ItemSeries(Axis axis, Scale scale) {
        this.fallback = Float.POSITIVE_INFINITY;
        this.value = Float.POSITIVE_INFINITY;
        this.valid = true;
        this.owner = axis;
        this.context = scale;
        this.items = new ArrayList();
    }
}

/*
 * Tab stops stored by position in a ParseStateHolder, plus a clearAll flag. Every mutator calls
 * checkMutable first. copy rebuilds the holder with copied stops. equals compares the flag and the
 * stops pair by pair in stored order.
 */
package document.model;

import app.io.ParseStateHolder;

public final class TabStopList extends LayoutBase implements Cloneable, Copyable {
    public boolean clearAll;

    public ParseStateHolder stops = new ParseStateHolder();

    public final Object shallowClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Copyable copy() {
        TabStopList m = (TabStopList) shallowClone();
        // A fresh holder filled with copied stops keeps the copy from sharing stops with the
        // source.
        m.stops = new ParseStateHolder();
        for (int i = 0; i < this.stops.count; i++) {
            m.stops.add(this.stops.keyAt(i), getTabStop(i).copy());
        }
        return m;
    }

    public final void addStop(int position, double offset, int alignment) {
        putStop(new TabStop(position, offset, alignment));
    }

    // drops default stops lying within 25 units of the previous default stop
    public final void removeCloseDefaults() {
        if (this.stops.count != 0) {
            checkMutable();
            // Walks from the end so each removal leaves unvisited indices in place. Example:
            // default stops at 0, 20 and 40. At i = 2, 40 - 20 = 20 ≤ 25 removes 40. At i = 1, 20
            // - 0 ≤ 25 removes 20. Only 0 is left.
            for (int i = this.stops.count - 1; i > 0; i--) {
                TabStop stop = getTabStop(i);
                TabStop previous = getTabStop(i - 1);
                if (stop.isDefault() && previous.isDefault() && stop.position - previous.position <= 25) {
                    checkMutable();
                    this.stops.removeAt(i);
                }
            }
        }
    }

    /**
     * True when clearAll is set or any stop has a non-zero leader; an empty list gives false.
     */
    public final boolean hasCustomStops() {
        if (this.clearAll) {
            return true;
        }
        for (int i = 0; i < this.stops.count; i++) {
            if (getTabStop(i).leader != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // An exact class match is required; subclasses never compare equal.
        if (obj.getClass() != TabStopList.class) {
            return false;
        }
        TabStopList other = (TabStopList) obj;
        if (this.clearAll != other.clearAll || this.stops.count != other.stops.count) {
            return false;
        }
        for (int i = 0; i < this.stops.count; i++) {
            if (!getTabStop(i).matches(other.getTabStop(i))) {
                return false;
            }
        }
        return true;
    }

    public final TabStop getTabStop(int i) {
        return (TabStop) this.stops.get(i);
    }

    @Override
    public final int hashCode() {
        // Combines the holder's hash times 397 with the clearAll bit.
        int i = this.stops.hashCode() * 397;
        int flag = this.clearAll ? 1 : 0;
        return i ^ flag;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    public final void putStop(TabStop stop) {
        checkMutable();
        if (stop == null) {
            // The mutability check runs before the null check.
            throw new NullPointerException("tabStop");
        }
        // Stored under the stop's position.
        this.stops.put(stop.position, stop);
    }
}

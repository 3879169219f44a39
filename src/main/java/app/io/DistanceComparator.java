/*
 * Orders shapes for processing by a chain of keys: order when both share a type bit, then the type
 * value, then nearest distance to an origin point. distance scans every segment point and caches
 * the result per shape in the shared ScoreCache, so a later move of the origin leaves old
 * distances in the cache.
 */
package app.io;

import document.model.Point3;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public Point3 origin;
    public ScoreCache cache;

    // Smallest distance from the origin to any point of the shape, cached per shape.
    public final float distance(Shape shape) {
        ScoreCache cache = this.cache;
        int index = cache.indexOf(shape);
        if (index >= 0) {
            int cached = cache.indexOf(shape);
            return (float) (cached >= 0 ? cache.values[cached] : -1.7976931348623157E308d);
        }
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < shape.segments.size(); i++) {
            PointList segment = (Segment) shape.segmentAt(i);
            for (int j = 0; j < segment.points.size(); j++) {
                Point3 point = (Point3) segment.pointAt(j);
                Point3 origin = this.origin;
                double dx = point.xCoord - origin.xCoord;
                double dy = point.yCoord - origin.yCoord;
                double dz = point.zCoord - origin.zCoord;
                float dist = (float) Math.sqrt(dz * dz + (dy * dy + dx * dx));
                if (dist < nearest) {
                    nearest = dist;
                }
            }
        }
        cache.put(shape, nearest, true);
        return nearest;
    }

    @Override
    public final int compare(Object first, Object second) {
        Shape shape = (Shape) first;
        Shape other = (Shape) second;
        // If both shapes have type bit 1 set, or both have bit 2 set, they compare by order.
        // Otherwise this step gives 0. For example, types 1 and 3 share bit 1, so orders 4 and 9
        // give -5.
        int result = ((shape.getType() & 1) == 0 || (other.getType() & 1) == 0) ? ((shape.getType() & 2) == 0 || (other.getType() & 2) == 0) ? 0 : shape.order - other.order : shape.order - other.order;
        if (result == 0) {
            result = shape.getType() - other.getType();
        }
        // Only shapes tied on order and type fall through to the distance check, which sorts
        // nearer shapes first.
        return result != 0 ? result : Util.sign(distance(shape) - distance(other));
    }
}

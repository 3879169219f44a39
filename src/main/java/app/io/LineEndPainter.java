/*
 * Draws a decoration at one end of a path and adjusts the path around its tip. As a SegmentVisitor
 * it receives either a cubic segment in adjustSegment or a polyline in trimEnd. Both find the tip
 * and direction at the end chosen by atStart, call drawLineEnd, and then change the geometry by
 * the inset from Surrogates.lineEndInset. drawLineEnd builds end types 1 to 5 from table shapes or
 * ellipses into a closed path added to shape.geometry.paths, while type 6 becomes a separate
 * Declaration in outputPaths. The fields width, ends, shape, stroke and outputPaths are read
 * during a visit and must be set beforehand.
 */
package app.io;

import java.util.ArrayList;

public final class LineEndPainter implements SegmentVisitor {
    /**
     * Receives the closed paths for end types 1 to 5.
     */
    public Declaration shape;
    /**
     * Sizes every end shape; where it sets the base scale it is clamped to at least 2.
     */
    public float width;
    /**
     * True to work on the first point or segment of a path, false for the last.
     */
    public boolean atStart;
    public LineEnds ends;
    /**
     * Supplies the fill colour or the copied stroke style for custom type 6 ends; an unfilled
     * custom end requires it to be non-null.
     */
    public Stream stroke;
    /**
     * Receives the Declarations for custom type 6 ends.
     */
    public ArrayList outputPaths;

    /**
     * Null ends count as default; otherwise a kind other than 1, or a non-zero type at either end,
     * is non-default.
     */
    public static boolean hasNonDefaultEnds(LineEnds ends) {
        if (ends == null) return false;
        if (ends.kind != 1) return true;
        if (ends.start.getType() != 0) return true;
        if (ends.end.getType() != 0) return true;
        return false;
    }

    /**
     * Type codes used below: 0 draws nothing, 1 to 3 are polygons, 4 is a circle, 5 is a composite
     * of half-ellipses and a stem, and 6 is a custom outline; drawLineEnd throws for any other
     * value.
     */
    public final int getEndType() {
        return this.atStart ? this.ends.start.getType() : this.ends.end.getType();
    }

    /**
     * widthIdx and caliIdx index the size and offset tables, angle is the rotation in degrees, and
     * p3 is the packed tip point, whose low 32 bits hold x as float bits.
     */
    public final void drawLineEnd(int widthIdx, int caliIdx, float angle, long p3) {
        float sz;
        float scaleX;
        float scaleY;
        CurvePath curve;
        int i;
        Polyline polyline;
        int type = getEndType();
        Path3 path = new Path3(0);
        ArrayList shapes = new ArrayList();
        float baseSize = this.width;
        // For example, width 1 gives baseSize 2 and width 5 keeps 5; types 1 to 4 are then scaled
        // by the table factor times this size.
        if (baseSize <= 2.0f) baseSize = 2.0f;
        path.closed = true;
        scaleX = LineEndTables.sizeFactors[widthIdx];
        scaleY = LineEndTables.sizeFactors[caliIdx];
        switch (type) {
            case 0:
                return;
            case 1:
                polyline = new Polyline(LineEndTables.firstPolygon);
                ListUtil.add(shapes, polyline);
                break;
            case 2:
                polyline = new Polyline(LineEndTables.secondPolygon);
                ListUtil.add(shapes, polyline);
                break;
            case 3:
                polyline = new Polyline(LineEndTables.thirdPolygon);
                ListUtil.add(shapes, polyline);
                break;
            case 4:
                RayCast ellipse = new RayCast();
                // Before scaling this is a circle of diameter 3 centred on the origin, with its
                // box running from -1.5 to 1.5 on both axes and a full 360 degree sweep.
                ellipse.origin = ArrayUtils.pack(-1.5f, -1.5f);
                ellipse.extent = PackedLong.packSize(3.0f, 3.0f);
                ellipse.startAngle = 0.0d;
                ellipse.sweepAngle = 360.0d;
                curve = ellipse.createPath();
                i = 0;
                while (i < curve.segmentCount()) {
                    CubicSegment segment = new CubicSegment(curve, i);
                    ListUtil.add(shapes, segment);
                    i++;
                }
                break;
            case 5:
                // The packed table entry gives the factors for the centre, with x in its low 32
                // bits and y read by getHeight.
                long offset = LineEndTables.arcOffsets[widthIdx][caliIdx];
                float offsetX = Float.intBitsToFloat((int) offset);
                float offsetY = PackedLong.getHeight(offset);
                sz = this.width;
                if (sz < 2.0f) sz = 2.0f;
                // Worked example for width 4: sz is 14, centerX is 0.577 times 14 minus 1, about
                // 7.08, and centerY is 0.433 times 4 plus 14, about 15.73; both are then
                // multiplied by the table factors.
                sz *= 3.5f;

                // A one-point polyline at the origin, which is the tip in local coordinates, comes
                // first.
                polyline = new Polyline(new float[]{0f, 0f});
                ListUtil.add(shapes, polyline);
                float centerX = 0.577f;
                float quarterWidth = this.width;
                centerX *= sz;
                quarterWidth *= 0.25f;
                centerX -= quarterWidth;

                float centerY = 0.433f;
                float lineWidth = this.width;

                centerY *= lineWidth;
                centerY += sz;

                centerX *= offsetX;

                centerY *= offsetY;

                long center = ArrayUtils.pack(centerX, centerY);
                addEllipse(shapes, center, 330.0d);
                // The stem runs along y for twice the width times the table length factor and sits
                // between the two half-ellipses.
                polyline = new Polyline(new float[]{0.0f, this.width * 2.0f * LineEndTables.stemLengths[widthIdx][caliIdx]});
                ListUtil.add(shapes, polyline);
                // The second half-ellipse mirrors the first across the y axis and starts at 30
                // degrees instead of 330.
                long mirrored = ArrayUtils.pack(-Float.intBitsToFloat((int) center), ArrayUtils.getY(center));
                addEllipse(shapes, mirrored, 30.0d);
                // These sizes already include the width, so the scale factors are reset to 1 to
                // avoid scaling twice.
                scaleX = 1.0f;
                scaleY = 1.0f;
                baseSize = 1.0f;
                break;
            case 6:
                CustomLineEnd arrow;
                if (this.atStart) {
                    arrow = this.ends.start.custom;
                } else {
                    arrow = this.ends.end.custom;
                }
                ShapePath outline = arrow.outline;
                if (outline == null) {
                    throw new NullPointerException("path");
                }
                Declaration transformedArrow = new Declaration(outline.duplicate(), null);
                // The arrow's rotation is angle minus 180, normalized; it is combined with a scale
                // of width times sizeScale and a move to the tip, then applied to a duplicate of
                // the outline.
                float rotation = (float) BlockUtil.normalizeAngle(angle - 180.0f);
                Matrix2 xform = new Matrix2();
                float scaledWidth = this.width * arrow.sizeScale;
                xform.scaleBy(scaledWidth, scaledWidth, 1);
                xform.rotateBy(rotation, 1);
                xform.translateBy(Float.intBitsToFloat((int) p3), ArrayUtils.getY(p3), 1);
                transformedArrow.applyTransform(xform);
                // Filled ends drop the stroke and take the stroke colour as their fill, leaving
                // the fill unset when stroke is null; outlined ends take a copy of the stroke
                // whose width is scaled by sizeScale, with join, caps and dash taken from the
                // arrow.
                if (arrow.filled) {
                    transformedArrow.strokeStyle = null;
                    Stream stream = this.stroke;
                    if (stream != null) {
                        transformedArrow.fillColor = stream.color;
                    }
                } else {
                    Stream arrowStroke = this.stroke.copy();
                    transformedArrow.strokeStyle = arrowStroke;
                    arrowStroke.lineWidth *= arrow.sizeScale;
                    arrowStroke.lineJoin = arrow.joinStyle;
                    arrowStroke.startCap = arrow.headCap;
                    arrowStroke.endCap = arrow.tailCap;
                    arrowStroke.dashStyle = arrow.dashPattern;
                    transformedArrow.fillColor = null;
                }
                ListUtil.add(this.outputPaths, transformedArrow);
                // Custom ends go only to outputPaths and skip the shared transform and
                // shape.geometry below.
                return;
            default:
                throw new IllegalStateException("Unknown line end type.");
        }
        if (shapes.size() == 0) return;
        Matrix2 transform = new Matrix2();
        // The transform combines the scale, a vertical shift from arcShifts used only for type 5,
        // the rotation by angle and the move to the tip, and it is applied to each collected
        // segment.
        transform.scaleBy(scaleX * baseSize, scaleY * baseSize, 0);
        transform.translateBy(0.0f, type != 5 ? 0.0f : this.width * LineEndTables.arcShifts[widthIdx][caliIdx], 1);
        transform.rotateBy(angle, 1);
        transform.translateBy(Float.intBitsToFloat((int) p3), ArrayUtils.getY(p3), 1);
        i = 0;
        while (i < shapes.size()) {
            Segment segment = (Segment) shapes.get(i);
            segment.transformBy(transform);
            ListUtil.add(path.segments, segment);
            i++;
        }
        ListUtil.add(this.shape.geometry.paths, path);
    }

    @Override
    public final void finish(Path3 pair) {
    }

    @Override
    public final boolean acceptsPath(Path3 pair) {
        // Every path is accepted.
        return true;
    }

    /**
     * Walks the segments from the chosen end and visits the first one whose bounding box spans at
     * least threshold in x or y. With spans 0.1, 0.2 and 5 and a threshold of 1, the third segment
     * is visited; if none qualifies, the end-most segment is visited. The path must have at least
     * one segment, because that segment is read even when the loop finds nothing.
     */
    public final void findTerminal(Path3 pair, float threshold) {
        int N = pair.segments.size();
        int idx = 0;
        for (int i = 0; i < N; i++) {
            Segment segment = (Segment) (atStart ? pair.segments.get(i) : pair.segments.get(N - i - 1));
            BoundsVisitor bounds = new BoundsVisitor();
            segment.accept(bounds);
            Bounds2 bounds2 = bounds.bounds;
            if (bounds2.spanX >= threshold || bounds2.spanY >= threshold) {
                idx = i;
                break;
            }
        }
        ((Segment) (atStart ? pair.segments.get(idx) : pair.segments.get(N - idx - 1))).accept(this);
    }

    @Override
    public final boolean adjustSegment(CubicSegment segment) {
        // tipIdx selects p0 at the start or p3 at the end, and step walks toward the other end of
        // the four control points.
        int tipIdx = 0;
        int lengthIdx;
        int widthIdx;
        int step;
        int type = this.getEndType();
        if (type == 0) {
            return true;
        }
        long[] longs = new long[]{segment.p0, segment.p1, segment.p2, segment.p3};
        if (this.atStart) {
            LineEnd end = this.ends.start;
            widthIdx = end.widthIndex;
            lengthIdx = end.lengthIndex;
            step = 1;
        } else {
            LineEnd end = this.ends.end;
            widthIdx = end.widthIndex;
            lengthIdx = end.lengthIndex;
            step = -1;
            tipIdx = 3;
        }
        long tip = longs[tipIdx];
        int nextIdx = tipIdx + step;
        long next = longs[nextIdx];
        // Skip control points that coincide with the tip
        for (; ArrayUtils.same(tip, next) && nextIdx > 0 && nextIdx < 3; nextIdx += step, next = longs[nextIdx]) {
        }
        // next stops at the first control point that differs from the tip, or at the opposite
        // endpoint if both inner handles coincide with the tip; direction points from that point
        // to the tip.
        long direction = ArrayUtils.pack(Float.intBitsToFloat((int) tip) - Float.intBitsToFloat((int) next), ArrayUtils.getY(tip) - ArrayUtils.getY(next));
        // len holds the y component of direction, so the fallback below runs when the direction is
        // horizontal or zero.
        float len = ArrayUtils.getY(direction);
        if (len == 0.0f) {
            long from;
            long to;
            if (this.atStart) {
                from = segment.p0;
                to = segment.p3;
            } else {
                from = segment.p3;
                to = segment.p0;
            }
            Interval interval = new Bounds(from, to);
            // When the interval between the two endpoints is vertical or has a slope steeper than
            // 30, direction is recomputed from the curve point at t 0.075 near the start or 0.925
            // near the end.
            if (interval.vertical || Math.abs(interval.slope) > 30.0f) {
                float p = 0.925f;
                if (this.atStart) {
                    p = 0.075f;
                }
                long pt = BlockUtil.bezierPoint(segment.p0, segment.p1, segment.p2, segment.p3, p);
                direction = ArrayUtils.pack(Float.intBitsToFloat((int) tip) - Float.intBitsToFloat((int) pt), ArrayUtils.getY(tip) - ArrayUtils.getY(pt));
            }
        }
        // A zero direction has no angle, so no end is drawn and the segment is left as it is.
        if (ArrayUtils.isZero(direction)) return true;
        drawLineEnd(widthIdx, lengthIdx, computeAngleDegrees(direction), tip);
        float end = Surrogates.lineEndInset(this.width, LineEndTables.endFor(this.atStart, this.ends), type, widthIdx, lengthIdx);
        // A non-positive inset leaves the curve unchanged; a positive one moves only the end
        // anchor toward its adjacent handle by the inset, and the handle itself stays in place.
        if (end <= 0.0f) return true;
        boolean atStart = this.atStart;
        long anchor;
        long handle;
        if (atStart) {
            anchor = segment.p0;
            handle = segment.p1;
        } else {
            anchor = segment.p3;
            handle = segment.p2;
        }
        segment.p0 = atStart ? Surrogates.moveToward(anchor, handle, end) : segment.p0;
        segment.p3 = atStart ? segment.p3 : Surrogates.moveToward(anchor, handle, end);
        return true;
    }

    // Angle in degrees between the vector and the negative y axis, in [0, 360)
    public static float computeAngleDegrees(long vector) {
        // Worked values: vector (0, -1) gives 0, (1, 0) gives 90 and (-1, 0) gives 270, with
        // 57.2957... converting radians to degrees; a zero vector gives NaN, so callers check for
        // it first.
        float temp = -ArrayUtils.getY(vector);
        float eX = Float.intBitsToFloat((int) vector);
        float lengthSquared = Float.intBitsToFloat((int) vector) * eX;
        float eY = ArrayUtils.getY(vector);
        lengthSquared = ArrayUtils.getY(vector) * eY + lengthSquared;
        float mag = (float) (Math.acos(temp / (float) Math.sqrt(lengthSquared)) * 57.29577951308232);
        float drawAngle;
        if (Float.intBitsToFloat((int) vector) < 0.0f) {
            drawAngle = 360.0f - mag;
        } else {
            drawAngle = mag;
        }
        return drawAngle;
    }

    /**
     * Adds a half-ellipse, a 180 degree sweep starting at rotation, inside a box width on each
     * side and centred on origin.
     */
    public final void addEllipse(ArrayList list, long origin, double rotation) {
        RayCast ellipse = new RayCast();
        ellipse.origin = ArrayUtils.pack(Float.intBitsToFloat((int) origin) - this.width * 0.5f, ArrayUtils.getY(origin) - this.width * 0.5f);
        ellipse.extent = PackedLong.packSize(this.width, this.width);
        ellipse.startAngle = rotation;
        ellipse.sweepAngle = 180.0d;
        CurvePath curve = ellipse.createPath();
        for (int i = 0; i < curve.segmentCount(); i++) {
            CubicSegment segment = new CubicSegment(curve, i);
            ListUtil.add(list, segment);
        }
    }

    @Override
    public final boolean trimEnd(Polyline path) {
        // Lines with fewer than two points and ends of type 0 are returned untouched, and nothing
        // is drawn.
        if (path.points.size < 2) return true;
        int type = getEndType();
        if (type == 0) return true;
        boolean start = atStart;
        int endIndex = start ? 0 : path.points.size - 1;
        PointList points = path.points;
        long endPoint = points.get(endIndex);
        int widthIndex;
        int lengthIndex;
        if (start) {
            widthIndex = ends.start.widthIndex;
            lengthIndex = ends.start.lengthIndex;
        } else {
            widthIndex = ends.end.widthIndex;
            lengthIndex = ends.end.lengthIndex;
        }
        float inset = Surrogates.lineEndInset(width, LineEndTables.endFor(start, ends), type, widthIndex, lengthIndex);
        int tipIndex = start ? 0 : points.size - 1;
        long tip = points.get(tipIndex);
        boolean nearlyZero = BlockUtil.isNearlyZero(inset);
        trim:
        {
            // Trimming runs for a non-negligible inset that is either positive or, for custom type
            // 6 ends, negative; any other negative inset leaves the points as they are.
            if (!nearlyZero && (!(inset < 0.0f) || type == 6)) {
                int step = start ? 1 : -1;
                int next = tipIndex + step;
                long nextPoint = points.get(next);
                // For a positive inset, the walk goes outward from the tip until a point lies at
                // least remaining from it and removes the points before that one. If that point
                // lies farther away, the circle crossing is inserted, so the new end sits exactly
                // remaining from the tip.
                if (!(inset < 0.0f)) {
                    long previous = tip;
                    float remaining = inset;
                    float farthest = 0.0f;
                    while (true) {
                        float distance = BlockUtil.distance(tip, nextPoint);
                        if (!(distance < remaining)) {
                            if (start) {
                                // At the start this removes the first next points, which are the
                                // tip and any points closer than remaining; at the end it removes
                                // every index after next.
                                for (; next > 0; next--) {
                                    points.removeAt(0);
                                }
                            } else {
                                for (int index = points.size - 1; index > next; index--) {
                                    points.removeAt(index);
                                }
                            }
                            if (distance > remaining) {
                                // Intersect the circle of radius "remaining" around the tip with the line previous-nextPoint
                                int tipBits = (int) tip;
                                float tipX = Float.intBitsToFloat(tipBits);
                                float tipY = ArrayUtils.getY(tip);
                                double cx = tipX;
                                int prevBits = (int) previous;
                                double cy = tipY;
                                double x1 = Float.intBitsToFloat(prevBits);
                                double y1 = ArrayUtils.getY(previous);
                                int nextBits = (int) nextPoint;
                                double x2 = Float.intBitsToFloat(nextBits);
                                double y2 = ArrayUtils.getY(nextPoint);
                                double dx = x2 - x1;
                                double dy = y2 - y1;
                                // Solve in swapped coordinates when the line is steep
                                boolean swapped = Math.abs(dx) < Math.abs(dy);
                                // Swapping keeps the slope magnitude at most 1 and avoids dividing
                                // by zero for a vertical segment.
                                if (swapped) {
                                    cx = ArrayUtils.getY(tip);
                                    cy = Float.intBitsToFloat(tipBits);
                                    x1 = ArrayUtils.getY(previous);
                                    float prevX = Float.intBitsToFloat(prevBits);
                                    x2 = ArrayUtils.getY(nextPoint);
                                    float nextX = Float.intBitsToFloat(nextBits);
                                    y1 = prevX;
                                    dx = x2 - x1;
                                    dy = nextX - y1;
                                }
                                // The segment becomes y = slope x + c, and the quadratic is solved
                                // for x on the circle around the tip; intercept already has cy
                                // subtracted. Example: tip and previous at (0, 0), nextPoint (3,
                                // 0) and remaining 2 give slope 0, qa 1, qb 0, root 4, solution 2
                                // and hit (2, 0).
                                double slope = dy / dx;
                                double slopeX1 = slope * x1;
                                double intercept = y1 - cy - slopeX1;
                                double qa = slope * slope + 1.0;
                                double qb = (slope * intercept - cx) * 2.0;
                                double root = Math.sqrt(qb * qb - 4.0 * qa * (cx * cx + intercept * intercept - remaining * remaining));
                                double negB = -qb;
                                double twoA = qa * 2.0;
                                double solution = (negB + root) / twoA;
                                // The plus root is kept only when it lies between x1 and x2;
                                // otherwise the other root is used.
                                if (x1 < x2 ? !(solution <= x2) || !(solution >= x1) : !(solution <= x1) || !(solution >= x2)) {
                                    solution = (negB - root) / twoA;
                                }
                                double other = slope * solution - slopeX1 + y1;
                                long hit;
                                if (swapped) {
                                    hit = ArrayUtils.pack((float) other, (float) solution);
                                } else {
                                    hit = ArrayUtils.pack((float) solution, (float) other);
                                }
                                // A negative discriminant makes the values NaN, and in that case
                                // no crossing point is inserted.
                                if (!Float.isNaN(Float.intBitsToFloat((int) hit)) && !Float.isNaN(ArrayUtils.getY(hit))) {
                                    points.insert(start ? 0 : points.size, hit);
                                }
                            }
                            break trim;
                        }
                        // Tracks the largest distance seen, which is used if no point reaches the
                        // inset.
                        if (distance > farthest) {
                            farthest = distance;
                        }
                        next += step;
                        if (next >= 0 && next < points.size) {
                            long following = points.get(next);
                            previous = nextPoint;
                            nextPoint = following;
                            continue;
                        }
                        // If every point ends before the inset, the walk restarts with half the
                        // farthest distance, so farthest 3 against inset 10 retries with 1.5; if
                        // all points sit on the tip, it returns without drawing.
                        if (BlockUtil.isNearlyZero(farthest)) {
                            return true;
                        }
                        next = tipIndex + step;
                        nextPoint = points.get(next);
                        previous = tip;
                        remaining = farthest * 0.5f;
                    }
                }
                // For a negative inset on a type 6 end, the point moveToward computes from the tip
                // toward the next point by the inset is added as the new end.
                long moved = Surrogates.moveToward(tip, nextPoint, inset);
                points.insert(start ? 0 : points.size, moved);
            }
        }

        long reference;
        // The direction reference is the third point from the end when the inset is negative, and
        // otherwise the new end point; if it equals the original end, the neighbour of the
        // original end index is used instead.
        if (inset < 0.0f) {
            reference = points.get(start ? 2 : points.size - 3);
        } else {
            reference = points.get(start ? 0 : points.size - 1);
        }
        if (ArrayUtils.same(reference, endPoint)) {
            reference = points.get(endIndex + (start ? 1 : -1));
        }
        long handle = ArrayUtils.pack(Float.intBitsToFloat((int) endPoint) - Float.intBitsToFloat((int) reference), ArrayUtils.getY(endPoint) - ArrayUtils.getY(reference));
        // The decoration is drawn at the original end point, and a zero handle gives angle 0
        // instead of the NaN that computeAngleDegrees would return.
        drawLineEnd(widthIndex, lengthIndex, Float.intBitsToFloat((int) handle) != 0.0f || ArrayUtils.getY(handle) != 0.0f ? computeAngleDegrees(handle) : 0.0f, endPoint);
        return true;
    }
}

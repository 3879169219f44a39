/*
 * Represents one path segment that runs to endPoint. It writes itself as an a:lnTo element with
 * the point and adds a line to a path, using an offset calculator that carries the end of the
 * previous segment.
 */
package document.model;

import app.io.Path3;

/**
 A line segment to {@link #endPoint}, written as <code>a:lnTo</code>.
 */
public final class LineToSegment implements PathSegment, Cloneable
{
    public Point2 endPoint;

    public LineToSegment(Point2 destination)
    {
        this.endPoint = destination;
    }

    public LineToSegment()
    {
    }

    @Override
    public void writeTo(XmlWriter writer)
    {
        writer.writeStartElement("a:lnTo");
        writer.writePoint(endPoint);
        writer.writeEndElement(false);
    }

    @Override
    public void applyTo(LineOffsetCalculator calculator, Path3 transaction)
    {
        // The line runs from the previous segment's cached offset to this end point. The cache is
        // then advanced so the next segment starts here; swapping the two steps would produce a
        // zero-length line.
        long absolute = calculator.computeOffset(this.endPoint);

        transaction.addLine(calculator.cachedOffset, absolute);
        calculator.cachedOffset = absolute;
    }

    @Override
    public PathSegment copy()
    {
        LineToSegment d = null;

        try
        {
            // clone is shallow, so endPoint is then replaced with endPoint.copy() to keep the copy
            // from sharing the point object.
            d = (LineToSegment) this.clone();
        }
        catch (CloneNotSupportedException thrown)
        {
            // The class implements Cloneable, so this only wraps the checked exception.
            throw new IllegalStateException(thrown);
        }
        if (this.endPoint != null)
        {
            d.endPoint = this.endPoint
                .copy();
        }
        return d;
    }
}

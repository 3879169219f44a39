/*
 * A plain holder for a shape's edges, size and rotation as floats; nothing keeps width or height
 * in step with the edges.
 */
package document.model;

public final class ShapeMetrics
{
    public float left;
    public float right;
    public float top;
    public float bottom;
    public float width;
    public float height;
    public float rotation;
}

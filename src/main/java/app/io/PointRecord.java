/*
 * Mutable holder for a float x, y position and an integer index.
 */
package app.io;

public final class PointRecord {

    public float x;
    public float y;
    public int index;
}

/*
 * Mutable record of a start and end point, a fixed flag and a weight.
 */
package document.model;

public final class Segment3 {

    public SegmentEnd start;
    public SegmentEnd end;
    public boolean fixed;
    public float weight;

}

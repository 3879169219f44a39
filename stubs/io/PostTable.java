// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class PostTable {
    public int isFixedPitch;

    public double italicAngle;

    public Object underlinePosition;

    public Object underlineThickness;
}

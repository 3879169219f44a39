// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class FontHeader {
    public Object familyName;

    public String fontName;

    public Object fullName;

    public float unitsPerEm;

    public Object xMax;

    public Object xMin;

    public Object yMax;

    public Object yMin;
}

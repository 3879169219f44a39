// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ValueColors {
    public Object maxColor;

    public Object midColor;

    public Object minColor;
}

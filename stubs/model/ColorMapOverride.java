// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ColorMapOverride {
    public Object accent1;

    public Object accent2;

    public Object accent3;

    public Object accent4;

    public Object accent5;

    public Object accent6;

    public Object bg1;

    public Object bg2;

    public Object folHlink;

    public Object hlink;

    public Object tx1;

    public Object tx2;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LayoutEntry {
    public LayoutEntry(int a0) {
    }

    public Object lines;

    public Object resolverBox;

    public Object run;

    public java.util.ArrayList segments;
}

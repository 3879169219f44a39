// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StateHolder {
    public Object brushes;

    public Object pens;

    public Object paths;

    public Object regions;

    public Object fonts;

    public Object formats;

    public Object images;
}

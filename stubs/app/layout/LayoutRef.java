// Stand-in for a missing part of the document engine: only what its callers use.
package app.layout;

public class LayoutRef {
    public Object context;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MapHolder {
    public ParseStateHolder backward;

    public document.Matcher2 forward;

    public document.model.ElementNode2.LayoutValue layout;
}

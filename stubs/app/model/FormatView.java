// Stand-in for a missing part of the document engine: only what its callers use.
package app.model;

public class FormatView {
    public document.model.Marker target;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.view;

public class MainProperties {
    public document.model.Document document;

    public Object sink;
}

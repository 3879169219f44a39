// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OlePackage {
    public document.model.LayoutBase.Data data;

    public String name;

    public Object partId;

    public app.io.StreamReader stream;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Layer {
    public Object measure;

    public Object primaryFlag;

    public Object secondaryFlag;
}

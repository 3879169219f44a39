// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocPartInfo {
    public String category;

    public String gallery;

    public boolean unique;
}

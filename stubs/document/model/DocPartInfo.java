// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocPartInfo extends SdtContentType {
    public String category;

    public String gallery;

    public boolean unique;
}

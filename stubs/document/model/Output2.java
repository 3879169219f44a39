// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Output2 {
    public boolean autoUpdate;

    public EmbeddedObject embeddedObject;

    public boolean extended;

    public String externalPath;
}

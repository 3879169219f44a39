// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Marker3 {
    public boolean active;

    public float limit;

    public boolean maximize;

    public float value;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorRecord implements RecordValue {
    public Object blue;

    public Object green;

    public Object red;
}

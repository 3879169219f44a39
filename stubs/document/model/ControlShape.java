// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ControlShape {
    public Object checkedState;

    public float height;

    public int id;

    public String text;

    public float width;
}

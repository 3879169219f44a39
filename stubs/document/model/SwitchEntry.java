// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SwitchEntry {
    public Box box;

    public String label;

    public Object name;

    public Box range;
}

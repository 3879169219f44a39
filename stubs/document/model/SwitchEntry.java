// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SwitchEntry {
    public SwitchEntry() {
    }

    public SwitchEntry(Box a0, String a1, Object a2) {
    }

    public Box box;

    public String label;

    public String name;

    public Box range;

    public LazyText argument;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Origin {
    public void add(AxisLayout a0) {
    }

    public int lower;

    public Origin() {
    }

    public Origin(int a0) {
    }

    public void setLower(int a0) {
    }

    public void setUpper(int a0) {
    }

    public void setValue(int a0) {
    }

    public int start;

    public int upper;
}

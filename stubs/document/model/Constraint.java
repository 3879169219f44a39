// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Constraint {
    public Axis end;

    public int getType() {
        return 0;
    }

    public int mode;

    public double offset;

    public double scale;

    public Axis start;

    public float value;
}

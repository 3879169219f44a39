// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunSegment {
    public document.model.UpdateContext.Nodes nodes;

    public boolean rightToLeft;

    public RunSegment(boolean a0) {
    }

    public RunSegment(java.util.ArrayList a0, int a1, int a2, boolean a3, boolean a4) {
    }

    public boolean weak;
}

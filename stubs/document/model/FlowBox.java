// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlowBox extends LayoutFrame.StartBox {
    public int getBoxType() {
        return 0;
    }

    public FlowBox getNextFlow() {
        return null;
    }

    public Object offsetX;

    public Object offsetY;

    public app.io.IntList owner;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RunFormatting {
    public static model.RunFormatting resolve(model.Run a0, boolean a1, model.RunContext a2) {
        return null;
    }

    public Object getStyleKey() {
        return null;
    }

    public Object getRaw(int a0) {
        return null;
    }

    public Object getAttr(int a0) {
        return null;
    }
}

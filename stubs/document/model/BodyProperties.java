// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BodyProperties {
    public document.model.Utils.Matrix2 getTransform() {
        return null;
    }

    public Object setRotation(Angle a0) {
        return null;
    }

    public Settings settings;

    public Object setValue(int a0, int a1) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Layer {
    public document.model.LayoutBase.Data data;

    public float intensity;

    public Layer() {
    }

    public Layer(int a0, int a1, MatrixPair a2, Matrix3 a3) {
    }

    public boolean specular;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Node {
    public java.util.ArrayList children;

    public Guard clip;

    public int getNodeType() {
        return 0;
    }

    public Object parent;

    public Transform transform;

    public static class TransformValue {
        public void rotateAt(long a0, float a1) {
        }

        public Object setTranslation(float a0, float a1) {
            return null;
        }

        public String translate(int a0, float a1, int a2) {
            return null;
        }
    }
}

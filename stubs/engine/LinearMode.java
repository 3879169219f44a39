// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public interface LinearMode {
    public static class EndColor {
        public int getAlpha() {
            return 0;
        }
    }

    engine.LinearMode.EndColor endColor = null;

    engine.LinearMode.Transform getTransform();

    public static class StartColor {
        public int getAlpha() {
            return 0;
        }
    }

    engine.LinearMode.StartColor startColor = null;

    ColorStop[] stops = null;

    public static class Transform {
        public <T> T copy() {
            return null;
        }

        public Object multiply(int a0, app.io.Matrix2 a1) {
            return null;
        }

        public float scale(float a0, float a1, int a2) {
            return 0;
        }

        public Object setTranslation(float a0, float a1) {
            return null;
        }

        public String translate(float a0, float a1, int a2) {
            return null;
        }
    }
}

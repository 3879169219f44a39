// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface ScopeProvider {
    default Matrix2 scope() {
        return null;
    }

    default app.io.ScopeProvider.TransformValue transform() {
        return null;
    }

    public static class TransformValue {
        public Bounds2 map(Bounds2 a0) {
            return null;
        }

        public BoundsMapper toMapper() {
            return null;
        }

        public String translate(float a0, double a1, int a2) {
            return null;
        }
    }
}

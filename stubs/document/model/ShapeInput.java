// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeInput {
    public double angle;

    public app.io.Bounds2 bounds;

    public long center;

    public EffectContext context;

    public app.io.Declaration declaration;

    public static class Environment {
        public Object getFilters() {
            return null;
        }
    }

    public document.model.ShapeInput.Environment environment;

    public boolean outlineOnly;

    public double rotation;

    public double scaleX;

    public double scaleY;

    public Settings settings;

    public BlockList styles;
}

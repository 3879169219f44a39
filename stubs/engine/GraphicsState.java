// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class GraphicsState extends app.io.TableDefaults {
    public static <T> T copy() {
        return null;
    }

    public float fillAlpha;

    public Spread fillSpace;

    public Object softMask;

    public float strokeAlpha;

    public Spread strokeSpace;
}

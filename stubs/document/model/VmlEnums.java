// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VmlEnums {
    public static Object PLANES;

    public static Object RENDER_MODES;
}

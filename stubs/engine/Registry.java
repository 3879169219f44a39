// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Registry {
    public app.io.TableDefaults defaults;

    public Object graphicStates;

    public Object images;

    public static String makeName(int a0, String a1) {
        return null;
    }

    public Object owner;

    public Object patterns;

    public Object xObjects;
}

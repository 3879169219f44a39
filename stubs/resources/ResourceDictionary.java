// Stand-in for a missing part of the document engine: only what its callers use.
package resources;

public class ResourceDictionary {
    public Object colorSpaces;

    public Object extGStates;

    public Object fonts;

    public Object patterns;

    public int writeTo(app.io.ObjectWriter a0) {
        return 0;
    }

    public Object xObjects;
}

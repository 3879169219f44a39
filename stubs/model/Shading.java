// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Shading {
    public model.Shading duplicate() {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FontInfoCollection {
    public int mode;

    public int flags;

    public Object owner;

    public java.util.ArrayList items;

    public void addAll(model.FontInfoCollection a0) {
    }

    public model.FontInfo findByName(String a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Drawing {
    public boolean isExternal;

    public String key;
}

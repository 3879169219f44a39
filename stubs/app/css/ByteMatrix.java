// Stand-in for a missing part of the document engine: only what its callers use.
package app.css;

public class ByteMatrix {
    public int idMode;

    public Object idRules;

    public Object ruleSets;
}

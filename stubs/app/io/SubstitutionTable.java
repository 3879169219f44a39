// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SubstitutionTable {
    public static TableDefaults defaults;

    public static SubstitutionTable load(StreamReader a0) {
        return null;
    }
}

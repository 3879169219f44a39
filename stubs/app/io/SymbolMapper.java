// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SymbolMapper {
    public static int map(char a0) {
        return 0;
    }
}

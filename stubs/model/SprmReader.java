// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public interface SprmReader {
    boolean handleSprm(int a0, int a1, int a2, core.BinaryStream a3);
}

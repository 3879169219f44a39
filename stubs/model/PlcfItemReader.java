// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public interface PlcfItemReader {
    void readPlcfItem(core.BinaryStream a0, int a1, int a2);
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BitField {
    public int getBits(int a0, int a1) {
        return 0;
    }

    public boolean getFlag(int a0) {
        return false;
    }

    public int getIndex() {
        return 0;
    }

    public int value;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package pairs;

public class PlcPair {
    public int first;

    public int second;
}

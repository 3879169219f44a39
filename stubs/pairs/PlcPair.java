// Stand-in for a missing part of the document engine: only what its callers use.
package pairs;

public class PlcPair {
    public document.model.SortedPlc first;

    public document.model.SortedPlc second;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartLinker {
    public static void link(PortBox a0) {
    }
}

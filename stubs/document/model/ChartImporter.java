// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartImporter {
    public static document.model.Utils.NameIndex NAMES;

    public static void load(Utils.StateHolder a0, PrintTask a1) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartPropertiesFactory {
    public static document.model.ChartPropertiesFactory.Instance getInstance() {
        return null;
    }

    public static class Instance {
    }
}

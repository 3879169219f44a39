// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartXmlContexts {
    public static ChartXmlContext create(app.io.DocumentEntry a0) {
        return null;
    }
}

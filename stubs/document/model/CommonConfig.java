// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CommonConfig {
    public static document.model.WriterConfig.PROPERTY_IDS PROPERTY_IDS;
}

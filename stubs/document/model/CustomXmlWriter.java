// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CustomXmlWriter {
    public static app.io.DataStoreSettings SETTINGS;

    public static app.io.Storage toStorage(CustomXmlParts a0) {
        return null;
    }
}

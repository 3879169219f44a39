// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CustomPartsReader {
    public static app.io.IdSet knownTypes;

    public static CustomPart readPart(app.io.Relationship a0, FieldBlock a1, app.io.PackageReader a2, CustomPartCollection a3) {
        return null;
    }
}

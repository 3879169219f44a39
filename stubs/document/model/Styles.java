// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Styles extends ElementResult {
    public static app.io.NameIndex names;

    public Styles(ParseContext a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldCodeParser {

    public static TextRun parse(FormulaField a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionPropertiesReader {
    public static String elementNames;

    public document.model.ColumnSource.Reader reader;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class FontCollector {
    public java.util.ArrayList attributes;

    public java.util.ArrayList complexAttributes;

    public boolean neutralLanguage;
}

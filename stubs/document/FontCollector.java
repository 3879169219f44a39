// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class FontCollector {
    public document.model.ElementProps attributes;

    public java.util.ArrayList complexAttributes;

    public Object neutralLanguage;
}

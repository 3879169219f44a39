// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfObjectTable {
    public Object dictionaries;

    public Object fonts;

    public Object forms;

    public Object images;

    public Object links;

    public Object nameMap;

    public Object owner;

    public app.io.StringMatcher pages;

    public document.model.LinkRule.References references;
}

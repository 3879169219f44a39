// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LanguageValue {
    public int id;

    public String language;

    public Object value;
}

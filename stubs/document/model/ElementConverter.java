// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementConverter extends ParserCore {
    public ElementConverter(int a0) {
    }

    public int mode;

    public int version;
}

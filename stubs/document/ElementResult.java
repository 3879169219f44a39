// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ElementResult {
    public <T> T derive(ElementNode a0) {
        return null;
    }
}

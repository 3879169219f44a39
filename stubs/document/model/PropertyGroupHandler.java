// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyGroupHandler extends ElementResult {
    public PropertyGroupHandler(ParseContext a0) {
    }
}

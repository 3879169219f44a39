// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntObjectMap extends document.model.RtfContext.ExtraFontMap {
    public IntObjectMap(int a0) {
    }
}

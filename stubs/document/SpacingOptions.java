// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class SpacingOptions extends model.ItemOptions {
    public boolean isRelative() {
        return false;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CompatibilitySettings {
    public int compatibilityMode;

    public boolean hasCompatibilityMode;

    public boolean isSet(int a0) {
        return false;
    }

    public ItemList customSettings;
}

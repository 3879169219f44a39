// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataSeriesOverride extends DataLabel {
    public static <T> T copy() {
        return null;
    }

    public document.model.DataSeriesOverride.IdentifierValue getIdentifier() {
        return null;
    }

    public boolean getIndex() {
        return false;
    }

    public static class IdentifierValue {
        public boolean linked;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isShown() {
        return false;
    }

    public ElementProperties properties;
}

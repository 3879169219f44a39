// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UnitInfo {
    public Object getUnitFactor() {
        return null;
    }

    public static document.model.UnitInfo.KEYWORDS KEYWORDS;

    public static class KEYWORDS {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public document.base.FormatList unitFormat;

    public Object unitLabel;

    public int unitType;

    public static Box createBox(FormulaField a0) {
        return null;
    }
}

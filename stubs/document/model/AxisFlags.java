// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AxisFlags extends FieldBlock implements document.model.RecordHandler.CursorValue {
    public boolean trim;

    public boolean allowTail;

    public AxisFlags() {
    }

    public AxisFlags(boolean a0, boolean a1) {
    }

    public boolean enabled;

    public boolean endMatches;

    public boolean horizontal;

    public Object includeHidden;

    public Object includeMarkers;

    public Object includeNested;

    public boolean isSet() {
        return false;
    }

    public static AxisFlags NONE;

    public Object plainText;

    public boolean restricted;

    public Object skipFieldCodes;

    public boolean startMatches;

    public boolean vertical;
}

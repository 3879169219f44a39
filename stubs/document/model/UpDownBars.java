// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class UpDownBars {
    public boolean downBarsVisible;

    public Object extensions;

    public Object gapWidth;

    public Object getDownBars() {
        return null;
    }

    public Object getUpBars() {
        return null;
    }

    public boolean upBarsVisible;
}

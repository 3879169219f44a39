// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathSettings {
    public int brkBin;

    public int brkBinSub;

    public int defJc;

    public boolean dispDef;

    public int interSp;

    public int intLim;

    public int intraSp;

    public int lMargin;

    public Object mathFont;

    public int naryLim;

    public int postSp;

    public int preSp;

    public int rMargin;

    public boolean smallFrac;

    public int wrapIndent;

    public boolean wrapRight;

    public static int getMode(MathSettings a0, SaveFormatOptions a1) {
        return 0;
    }
}

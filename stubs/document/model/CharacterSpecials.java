// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharacterSpecials {
    public boolean isData;

    public boolean isObject;

    public boolean isOle2;

    public boolean isSpecial;

    public Object pendingFormatting;

    public int pictureOffset;

    public char symbolChar;

    public Object symbolFont;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface CharacterSpecials {
    boolean isData = false;

    boolean isObject = false;

    boolean isOle2 = false;

    boolean isSpecial = false;

    Object pendingFormatting = null;

    int pictureOffset = 0;

    char symbolChar = 0;

    Object symbolFont = null;
}

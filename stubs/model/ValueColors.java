// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ValueColors {
    public document.model.ColorChoice maxColor;

    public document.model.ColorChoice midColor;

    public document.model.ColorChoice minColor;
}

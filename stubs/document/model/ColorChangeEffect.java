// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ColorChangeEffect {
    ColorChoice from = null;

    ColorChoice to = null;

    boolean useAlpha = false;
}

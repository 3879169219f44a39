// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LuminanceEffect {
    double brightness = 0;

    double contrast = 0;
}

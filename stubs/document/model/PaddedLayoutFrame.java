// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PaddedLayoutFrame {
    float paddingEnd = 0;

    float paddingStart = 0;
}

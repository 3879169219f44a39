// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface TintEffect {
    double amount = 0;

    double hue = 0;
}

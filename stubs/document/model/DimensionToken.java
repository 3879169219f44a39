// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface DimensionToken {
    double amount = 0;

    String unit = null;
}

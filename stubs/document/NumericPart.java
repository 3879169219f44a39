// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface NumericPart {
    Object formatCode = null;

    double value = 0;
}

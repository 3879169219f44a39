// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface Fill extends document.model.ColorChoice {
    int getFillType();
}

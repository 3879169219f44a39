// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RangeMarker {
    document.model.StyleBase.NodeValue node = null;
}

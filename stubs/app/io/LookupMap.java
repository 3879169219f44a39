// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface LookupMap {
    document.model.TabStop get(String a0);
}

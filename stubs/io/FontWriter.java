// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public interface FontWriter {
    void write(document.model.ByteSink a0);
}

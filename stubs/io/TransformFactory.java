// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public interface TransformFactory {
    TransformHandle createTransform(app.io.EntrySource a0);
}

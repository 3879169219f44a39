// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ReaderContext {
    Object base = null;

    app.io.Charset charset = null;

    int getOffset(Object a0);

    int version = 0;
}

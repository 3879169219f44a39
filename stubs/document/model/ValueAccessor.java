// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ValueAccessor {
    boolean acceptsChar(char a0);

    int filterCode(int a0);

    default Object getPalette(app.io.RenderTarget a0, boolean a1) {
        return null;
    }

    int getValue(int a0);

    int mode = 0;

    void setValue(int a0);

    int stack = 0;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface AnchorHost {

    default app.render.PageLayout getLayout(boolean a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MetafilePlayer {
    public MetafilePlayer(document.model.MetafileContext a0, MetafileHeader a1) {
    }

    public <T> T render(boolean a0, Object a1) {
        return null;
    }
}

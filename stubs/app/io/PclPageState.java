// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PclPageState {
    public document.model.ParseContext context;

    public PclPageState(int a0) {
    }

    public long position;
}

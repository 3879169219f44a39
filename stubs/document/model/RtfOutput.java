// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RtfOutput {
    public static app.io.Utils.ByteState DEFAULT;

    public RtfOutput(Object a0) {
    }

    public static class Sink {
        public app.io.Story stream;
    }

    public document.model.RtfOutput.Sink sink;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentState extends WordDocument {
    public static class Sequences {
        public String add(SequenceMarker a0) {
            return null;
        }
    }

    public document.model.DocumentState.Sequences sequences;
}

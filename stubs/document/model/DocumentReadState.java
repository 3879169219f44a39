// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentReadState extends NodeSink {
    public static Object shared;

    public DocumentReadState(Document a0, int a1, Object a2, Flags a3) {
    }
}

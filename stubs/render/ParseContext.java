// Stand-in for a missing part of the document engine: only what its callers use.
package render;

public class ParseContext {
    public void add(Object a0) {
    }

    public document.model.FootnoteWriter.OutputValue output;

    public Object transform(long a0) {
        return null;
    }
}

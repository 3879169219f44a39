// Stand-in for a missing part of the document engine: only what its callers use.
package reader;

public class ParserState {
    public app.io.AttributeToken current;

    public Object lastParagraph;

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public document.model.TreeBuilder.PendingText pendingText;
}

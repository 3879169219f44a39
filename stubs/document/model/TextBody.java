// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextBody {
    public document.DiagramElement.Content content;

    public ParagraphList getContent() {
        return null;
    }
}

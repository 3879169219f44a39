// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface BodyNode {
    document.Document2 document = null;

    ParagraphHolder getParagraphs();
}

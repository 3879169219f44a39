// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface BodyNode {
    MainDocument document = null;

    ParagraphHolder getParagraphs();
}

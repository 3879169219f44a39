// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ParagraphList {
    default BodyProperties getBodyProperties() {
        return null;
    }

    java.util.ArrayList getParagraphs();

    default boolean isEmpty() {
        return false;
    }
}

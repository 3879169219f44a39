// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesGroup extends document.model.AbstractNode.BodyValue {
    public java.util.ArrayList getParagraphs() {
        return null;
    }

    public void addParagraph(Container3 a0) {
    }
}

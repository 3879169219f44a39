// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextNode2 extends RunHead {
    public String text;

    public TextNode2(String a0) {
    }
}

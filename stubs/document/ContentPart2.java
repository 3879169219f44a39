// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ContentPart2 {
    public String getText() {
        return null;
    }

    public int index;

    public int kind;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageContext extends ParseContext {
    public Object baseUrl;

    public int counter;

    public void flush() {
    }

    public String prefix;

    public String resolve(String a0) {
        return null;
    }

    public StyledTextBuffer list;
}

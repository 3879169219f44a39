// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextMatcher {
    public boolean found;

    public void run() {
    }

    public Object searchText;

    public TextMatcher(Box a0, int a1) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextCollector {
    public app.io.PartCollection parts;

    public TextCollector(char a0, int a1) {
    }
}

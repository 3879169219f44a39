// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherContext extends document.model.ParseContext {
    public Document2 document;

    public Object extras;
}

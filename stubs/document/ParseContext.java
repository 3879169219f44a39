// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ParseContext extends document.model.StyleHandler.ParseContextValue {
}

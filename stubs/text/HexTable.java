// Stand-in for a missing part of the document engine: only what its callers use.
package text;

public class HexTable extends document.model.MatchKind {
}

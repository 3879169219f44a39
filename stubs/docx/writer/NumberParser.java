// Stand-in for a missing part of the document engine: only what its callers use.
package docx.writer;

public class NumberParser extends app.text.Pattern implements TextFormatter {
}

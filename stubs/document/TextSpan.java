// Stand-in for a missing part of the document engine: a text span with its style name.
package document;

public class TextSpan {
    public TextSpan(String a0, String a1) {
    }
}

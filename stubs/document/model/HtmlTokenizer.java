// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlTokenizer {
    public StringBuilder attrNameBuilder;

    public StringBuilder attrValueBuilder;

    public void beginTag(boolean a0) {
    }

    public int commentMode() {
        return 0;
    }

    public void commitAttribute() {
    }

    public Object consumeCharacterReference(boolean a0) {
        return null;
    }

    public void consumeRawText(boolean a0) {
    }

    public ParseContext context;

    public void emitTag() {
    }

    public CharScanner input;

    public static boolean isTagNameEnd(char a0) {
        return false;
    }

    public static boolean isWhitespace(char a0) {
        return false;
    }

    public String lastStartTag;

    public static boolean matches(String a0) {
        return false;
    }

    public boolean matchesIgnoreCase(String a0) {
        return false;
    }

    public QuotedValue readQuotedString() {
        return null;
    }

    public Object selfClosing;

    public int state;

    public StringBuilder tagNameBuilder;

    public StringBuilder textBuilder;

    public TypedElement token;
}

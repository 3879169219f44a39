// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Token extends CommentNode {
    public char ch;

    public Document document;

    public static Token EOF;

    public int getType() {
        return 0;
    }

    public boolean isDelim(char a0) {
        return false;
    }

    public boolean isEof() {
        return false;
    }

    public boolean isWhitespace() {
        return false;
    }

    public ChartProperties props;

    public Object rightToLeft;

    public Token(model.PageLayout a0) {
    }

    public Token() {
    }

    public char value;




}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TokenState extends document.model.ElementCursor.TokenValue {
    public TokenState() {
    }

    public TokenState(RunNode a0) {
    }

    public void addText(TextSpan a0) {
    }

    public boolean advance() {
        return false;
    }

    public void append(Object a0) {
    }

    public document.model.EscapeSink.BufferValue buffer;

    public String getText() {
        return null;
    }

    public app.io.IntList holder;

    public ContentRun parser;

    public boolean parseSwitches(ParsedValue a0) {
        return false;
    }

    public Object separated;
}

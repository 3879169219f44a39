// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class AbstractProcessor {
    public void close() {
    }

    public DocumentContext context;

    public boolean draft;

    public void execute() {
    }

    public void init() {
    }

    public boolean readOnly;

    public static class Token {
        public int getType() {
            return 0;
        }
    }

    public app.io.AbstractProcessor.Token token;
}

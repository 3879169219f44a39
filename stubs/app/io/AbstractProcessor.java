// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class AbstractProcessor {
    public AbstractProcessor() {
    }

    public AbstractProcessor(Object a0, DocumentContext a1) {
    }

    public Path2 getResult() {
        return null;
    }

    public void close() {
    }

    public DocumentContext context;

    public boolean draft;

    public document.model.ValueHolder value;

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

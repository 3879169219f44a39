// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class AbstractProcessor {
    public void close() {
    }

    public document.model.ParseContext context;

    public void execute() {
    }

    public void init() {
    }

    public Object value;
}

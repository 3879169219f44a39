// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FormatterContext {
    public static class History {
        public void record(Object a0, String a1, boolean a2) {
        }
    }

    public app.io.FormatterContext.History history;
}

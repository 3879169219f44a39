// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class PostScriptWriter {
    public void finish(boolean a0, boolean a1) {
    }

    public PostScriptWriter(document.model.ByteSink a0) {
    }

    public static <T> T write(String a0) {
        return null;
    }

    public void writeFormatted(Object a0, String a1) {
    }

    public void writeLine(String a0) {
    }
}

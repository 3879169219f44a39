// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Tokenizer {
    public <T> T parse() {
        return null;
    }

    public Tokenizer(String a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Tokenizer {
    public Tokenizer(ByteSink a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Collators {
    public static java.text.Collator current() {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.web;

public class ScriptTarget {
    public void evaluate(String a0) {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LevelInfo {
    public int count;

    public String formatCode;

    public String name;
}

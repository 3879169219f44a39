// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineNumberingSettings {
    public Object increment;

    public Object numberLines;

    public String position;

    public Object restartOnPage;
}

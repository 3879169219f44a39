// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocProtection {
    public Object autoFormatOverride;

    public int editType;

    public Object enforcement;

    public boolean formatting;

    public int hash;

    public void prepareHash() {
    }
}

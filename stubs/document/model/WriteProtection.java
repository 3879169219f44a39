// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WriteProtection {
    public String hash;

    public Object hashData;

    public Object hashValue;

    public int legacyHash;

    public void prepareHash() {
    }

    public boolean recommended;

    public void updateHash() {
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherOptions extends EscherRecord {
    public EscherOptions(boolean a0) {
    }

    public PropertyTable properties;
}

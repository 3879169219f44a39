/*
 * A row of the ID-scan list, built once with all three of its texts.
 */
package bean;

/**
 * One photo spec of the ID-scan list: its name, its size code (for example "35*45mm") and a note.
 */
public class IdScanItem {
    public String name;
    /**
     * Kept as text for display; it is not parsed into numbers here.
     */
    public String idCode;
    public String subtitle;

    public IdScanItem(String name, String idCode, String subtitle) {
        this.name = name;
        this.idCode = idCode;
        this.subtitle = subtitle;
    }
}

/*
 * Adds alternate names, keys and text, plus visibility and lock strings, to a key-value pair; fill
 * and stroke both start as "#ffffff".
 */
package document.model;

// ────────────────────────────────────────────────────────────────
// Key-value entry with default colors.
// ────────────────────────────────────────────────────────────────
public final class ShapeStyle2 extends KeyValue
{
    public String altName;
    public String altText;
    public String textValue;
    public String fillColor = "#ffffff";
    public String strokeColor = "#ffffff";
    public String altKey;
    public String altKeyValue;
    public String visible;
    public String locked;
}

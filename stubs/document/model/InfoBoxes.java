// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class InfoBoxes {

    public static BoxFactory FIELD_15;

    public static BoxFactory FIELD_16;

    public static BoxFactory FIELD_17;

    public static BoxFactory FIELD_18;

    public static BoxFactory FIELD_19;

    public static BoxFactory FIELD_20;

    public static BoxFactory FIELD_24;

    public static BoxFactory FIELD_25;

    public static BoxFactory FIELD_26;

    public static BoxFactory FIELD_27;

    public static BoxFactory FIELD_28;
}

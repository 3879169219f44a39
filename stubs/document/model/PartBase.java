// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PartBase {
    public Object address;

    public StyleValue getEmptyValue() {
        return null;
    }

    public ElementStyle getFirstPart() {
        return null;
    }

    public int getFlags() {
        return 0;
    }

    public ElementStyle getSecondPart() {
        return null;
    }

    public static PartPair parse(String a0) {
        return null;
    }

    public PartBase(Context3 a0, ElementStyle a1) {
    }

    public Object setSubAddress(Object a0) {
        return null;
    }

    public Object subAddress;

    public String toFieldCode() {
        return null;
    }
}

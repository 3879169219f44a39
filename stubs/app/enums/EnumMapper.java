// Stand-in for a missing part of the document engine: only what its callers use.
package app.enums;

public class EnumMapper {
    public static long apply(Object a0, String a1, int a2, document.model.ElementBase a3, int a4) {
        return 0;
    }
}

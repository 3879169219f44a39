// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EncoderType {
    public static Object forFormat(int a0) {
        return null;
    }

    public static Object FORMAT_CODES;
}

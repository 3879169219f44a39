// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DateValue extends FieldValue {
    public DateValue(int a0, Object a1) {
    }

    public static Object syncRoot;
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ErrorValue extends ValueBase {
    public ErrorValue(String a0) {
    }

    public static ErrorValue defaultError() {
        return null;
    }

    public static ErrorValue errorFor(String a0) {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public static ErrorValue getEmpty() {
        return null;
    }
}

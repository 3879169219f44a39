// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ErrorValue {
    public static Object defaultError() {
        return null;
    }

    public static Object errorFor(String a0) {
        return null;
    }

    public ErrorValue(String a0) {
    }

    public static Object getEmpty() {
        return null;
    }

    public int getKind() {
        return 0;
    }
}

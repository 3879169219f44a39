// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Syntax {
    public static ArgumentChecker anything;

    public static ArgumentChecker argument;

    public static ArgumentChecker comma;

    public static ArgumentChecker expression;

    public static ArgumentChecker identifier;

    public static ArgumentChecker optionalArgument;

    public static ArgumentChecker anyOf(Object... a0) {
        return null;
    }

    public static ArgumentChecker sequence(Object... a0) {
        return null;
    }

    public static ArgumentChecker typeOf(Object a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderNames {
    public static Region expand(String a0) {
        return null;
    }

    public static FunctionDefinition forName(String a0) {
        return null;
    }

    public static <T> T lookup(String a0) {
        return null;
    }
}

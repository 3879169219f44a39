// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NameParts {
    public static String getFileName(Object a0) {
        return null;
    }

    public static String getFolder(Object a0) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharUtils {
    public static boolean isWhitespace(char a0) {
        return false;
    }
}

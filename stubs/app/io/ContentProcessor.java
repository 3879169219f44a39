// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ContentProcessor {
    public static void handle(int a0, ParseContext a1, ContentHandlerState a2) {
    }

    public static boolean process(ParseContext a0, ContentHandlerState a1) {
        return false;
    }
}

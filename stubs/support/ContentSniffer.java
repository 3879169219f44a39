// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ContentSniffer {
    public static int classify(ByteSource a0) {
        return 0;
    }
}

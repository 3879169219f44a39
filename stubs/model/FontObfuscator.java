// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FontObfuscator {
    public static void obfuscate(byte[] a0, core.Guids a1) {
    }
}

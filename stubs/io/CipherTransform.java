// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class CipherTransform {
    public void init(CipherEngine a0, int a1, Object a2, byte[] a3, byte[] a4) {
    }
}

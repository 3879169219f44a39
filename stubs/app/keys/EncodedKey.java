// Stand-in for a missing part of the document engine: only what its callers use.
package app.keys;

public class EncodedKey {
    public static class Value {
        public byte[] getEncoded() {
            return null;
        }
    }

    public app.keys.EncodedKey.Value value;
}

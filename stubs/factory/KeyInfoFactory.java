// Stand-in for a missing part of the document engine: only what its callers use.
package factory;

public class KeyInfoFactory {
    public static class Create {
        public byte[] getEncoded() {
            return null;
        }
    }

    public static factory.KeyInfoFactory.Create create(params.KeyParameters a0, encoding.KeyAttributes a1) {
        return null;
    }
}

// Stand-in for a missing part of the document engine: only what its callers use.
package app.openid;

public interface OpenIdProxy {
    public static class Remote {
        public void transact(int a0, android.os.Parcel a1, android.os.Parcel a2, int a3) {
        }
    }

    app.openid.OpenIdProxy.Remote remote = null;
}

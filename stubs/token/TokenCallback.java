// Stand-in for a missing part of the document engine: only what its callers use.
package token;

public class TokenCallback {
    public void onResult(boolean a0, String a1, Object a2) {
    }
}

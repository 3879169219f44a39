// Stand-in for a missing part of the document engine: only what its callers use.
package app.callback;

public interface ResultCallback {
    void onResult(boolean a0, String a1, Object a2);

    void onResult(int a0, String a1, Object a2);
}

// Stand-in for a missing part of the document engine: only what its callers use.
package callback;

public interface ResultCallback {
    void addTable(String a0, byte[] a1);

    void onResult(boolean a0, String a1, Object a2);

    void setKeySize(int a0);
}

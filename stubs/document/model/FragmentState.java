// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FragmentState {
    public Object fragment;

    public static boolean matches(Element a0) {
        return false;
    }

    public void resetMatch() {
    }
}

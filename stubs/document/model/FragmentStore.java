// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FragmentStore {
    public static FragmentStore BASE;

    public static FragmentStore DIRECT;
}

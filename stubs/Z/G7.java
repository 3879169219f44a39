// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class G7 {
    public String b(String a0, Z.JB.B a1, boolean a2) {
        return null;
    }
}
